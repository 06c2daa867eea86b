/*
 * Rebuilds an InstantAppIntentData from a safe-parcel stream. It reads the object header to find
 * where the object ends, then walks each field header and stores an intent, an int or a string by
 * field id. At the end it hands the three values to the InstantAppIntentData constructor.
 */
package app.instantapps;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.instantapps.InstantAppIntentData;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class InstantAppIntentDataCreator implements Parcelable.Creator<InstantAppIntentData> {

    public final InstantAppIntentData createFromParcel(Parcel parcel) {
        // end is the parcel position where this object's fields stop, and the loop below reads up
        // to it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Intent intent = null;
        String packageName = null;
        // Fields absent from the parcel keep these defaults: null for the intent and package name,
        // 0 for the match result.
        int matchResult = 0;

        // The loop ends only when dataPosition reaches end, so every branch must move past its
        // field.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);

            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    break;

                case 2:
                    matchResult = SafeParcelReader.readInt(parcel, header);
                    break;

                case 3:
                    packageName = SafeParcelReader.createString(parcel, header);
                    break;

                // Ids other than 1 to 3 are skipped by their encoded size, so the loop still
                // advances to end.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        // Checks that the reads stopped exactly at end before the object is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new InstantAppIntentData(intent, matchResult, packageName);
    }

    public final InstantAppIntentData[] newArray(int size) {
        return new InstantAppIntentData[size];
    }
}
