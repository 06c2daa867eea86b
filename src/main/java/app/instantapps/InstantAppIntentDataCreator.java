package app.instantapps;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.instantapps.InstantAppIntentData;

import d.c.b.e.f.z.g0.b_2;

/**
 * Reads an InstantAppIntentData parcel by field id; any field absent from the parcel keeps null or
 * zero.
 */
public final class InstantAppIntentDataCreator implements Parcelable.Creator<InstantAppIntentData> {

    public final InstantAppIntentData createFromParcel(Parcel parcel) {
        int origin = b_2.i0(parcel);
        Intent action = null;
        String data = null;
        int extras = 0;

        // The loop ends only when dataPosition reaches origin, so every branch must move past its
        // field.
        while (parcel.dataPosition() < origin) {
            int next = b_2.X(parcel);

            switch (b_2.O(next)) {
                case 1:
                    action = b_2.C(parcel, next, Intent.CREATOR);
                    break;

                case 2:
                    extras = b_2.Z(parcel, next);
                    break;

                case 3:
                    data = b_2.G(parcel, next);
                    break;

                default:
                    b_2.h0(parcel, next);
                    break;
            }
        }

        b_2.N(parcel, origin);
        // Arguments follow id order 1, 2, 3, not the order of the locals above.
        return new InstantAppIntentData(action, extras, data);
    }

    public final InstantAppIntentData[] newArray(int size) {
        return new InstantAppIntentData[size];
    }
}
