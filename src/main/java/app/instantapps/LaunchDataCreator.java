package app.instantapps;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;

import d.c.b.e.f.z.g0.b_2;

/**
 * Case ids must match the ids LaunchData.writeToParcel writes; an id with no case falls to the
 * default branch.
 */
public final class LaunchDataCreator implements Parcelable.Creator<LaunchData> {

    public final LaunchData createFromParcel(Parcel parcel) {
        Intent intent = null;
        String packageName = null;
        String applicationLabel = null;
        // Fields missing from the parcel stay null and reach the LaunchData constructor as null.
        BitmapTeleporter bitmapTeleporter = null;

        int origin = b_2.i0(parcel);
        // The loop runs until dataPosition reaches origin, so each branch must move past its
        // field.
        while (parcel.dataPosition() < origin) {
            int next = b_2.X(parcel);

            switch (b_2.O(next)) {
                case 2:
                    intent = b_2.C(parcel, next, Intent.CREATOR);
                    break;
                case 3:
                    packageName = b_2.G(parcel, next);
                    break;
                case 4:
                    applicationLabel = b_2.G(parcel, next);
                    break;
                case 5:
                    bitmapTeleporter = b_2.C(parcel, next, BitmapTeleporter.CREATOR);
                    break;
                default:
                    b_2.h0(parcel, next);
                    break;
            }
        }

        b_2.N(parcel, origin);
        return new LaunchData(intent, packageName, applicationLabel, bitmapTeleporter);
    }


    public final LaunchData[] newArray(int size) {
        return new LaunchData[size];
    }
}
