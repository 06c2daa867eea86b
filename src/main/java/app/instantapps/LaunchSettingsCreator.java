package app.instantapps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LaunchSettingsCreator implements Parcelable.Creator<LaunchSettings> {
    public final LaunchSettings createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);

        // Every field is skipped, whatever its id, so no field value is kept and each call
        // builds a fresh LaunchSettings.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            SafeParcelReader.getFieldId(header);
            SafeParcelReader.skipUnknownField(parcel, header);
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LaunchSettings();
    }

    public final LaunchSettings[] newArray(int size) {
        return new LaunchSettings[size];
    }
}
