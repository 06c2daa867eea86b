package app.instantapps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LaunchSettingsCreator implements Parcelable.Creator<LaunchSettings> {
    public final LaunchSettings createFromParcel(Parcel parcel) {
        int origin = SafeParcelReader.validateObjectHeader(parcel);

        // Every field is skipped, whatever its id, so no field value is kept and each call
        // builds a fresh LaunchSettings.
        while (parcel.dataPosition() < origin) {
            int next = SafeParcelReader.readHeader(parcel);
            SafeParcelReader.getFieldId(next);
            SafeParcelReader.skipUnknownField(parcel, next);
        }

        SafeParcelReader.ensureAtEnd(parcel, origin);
        return new LaunchSettings();
    }

    public final LaunchSettings[] newArray(int size) {
        return new LaunchSettings[size];
    }
}
