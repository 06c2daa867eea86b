/*
 * Rebuilds an m0 from a safe parcel. It reads the header to get the end position, scans fields up
 * to that end, keeps the int from field 1, then checks that reading stopped exactly at the end. If
 * field 1 is absent the int stays 0, and if it repeats, the last value wins.
 */
package d.c.b.e.j;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class o0 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int value = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Field 1 holds the int; every other field is skipped instead of failing the read.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                value = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new m0(value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new m0[size];
    }
}
