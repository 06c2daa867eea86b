package app.instantapps;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.instantapps.InstantAppIntentData;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads an InstantAppIntentData parcel by field id; any field absent from the parcel keeps null or
 * zero.
 */
public final class InstantAppIntentDataCreator implements Parcelable.Creator<InstantAppIntentData> {

    public final InstantAppIntentData createFromParcel(Parcel parcel) {
        int origin = SafeParcelReader.validateObjectHeader(parcel);
        Intent action = null;
        String data = null;
        int extras = 0;

        // The loop ends only when dataPosition reaches origin, so every branch must move past its
        // field.
        while (parcel.dataPosition() < origin) {
            int next = SafeParcelReader.readHeader(parcel);

            switch (SafeParcelReader.getFieldId(next)) {
                case 1:
                    action = SafeParcelReader.createParcelable(parcel, next, Intent.CREATOR);
                    break;

                case 2:
                    extras = SafeParcelReader.readInt(parcel, next);
                    break;

                case 3:
                    data = SafeParcelReader.createString(parcel, next);
                    break;

                default:
                    SafeParcelReader.skipUnknownField(parcel, next);
                    break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, origin);
        // Arguments follow id order 1, 2, 3, not the order of the locals above.
        return new InstantAppIntentData(action, extras, data);
    }

    public final InstantAppIntentData[] newArray(int size) {
        return new InstantAppIntentData[size];
    }
}
