/*
 * Reads a LaunchData back from a parcel written by LaunchData.writeToParcel. It finds the object's
 * end from the header and dispatches each field by id into a local. It then passes the four values
 * to the constructor.
 */
package app.instantapps;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LaunchDataCreator implements Parcelable.Creator<LaunchData> {

    public final LaunchData createFromParcel(Parcel parcel) {
        Intent intent = null;
        String packageName = null;
        String applicationLabel = null;
        // If field 5 is absent the teleporter stays null, and the constructor then leaves the
        // bitmap null too.
        BitmapTeleporter bitmapTeleporter = null;

        // end is the position where this object's fields stop, and the loop reads up to it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // The loop runs until dataPosition reaches end, so each branch must move past its
        // field.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);

            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    break;
                case 3:
                    packageName = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    applicationLabel = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    bitmapTeleporter = SafeParcelReader.createParcelable(parcel, header, BitmapTeleporter.CREATOR);
                    break;
                // Ids other than 2 to 5, including the reserved id 1, are skipped by their encoded
                // size.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        // Checks that the reads stopped exactly at end before the object is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // When an id appears more than once, the last value read is the one kept.
        return new LaunchData(intent, packageName, applicationLabel, bitmapTeleporter);
    }


    public final LaunchData[] newArray(int size) {
        return new LaunchData[size];
    }
}
