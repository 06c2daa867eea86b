package d.c.b.e.j;

import android.os.Parcel;
import android.os.Parcelable;

public final class o0 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Stays 0 when field 1 is absent from the parcel.
        int value = 0;
        int end = d.c.b.e.f.z.g0.b_2.i0(parcel);
        // Field 1 holds the int; every other field id is passed to h0 instead of failing the read.
        while (parcel.dataPosition() < end) {
            int header = d.c.b.e.f.z.g0.b_2.X(parcel);
            if (d.c.b.e.f.z.g0.b_2.O(header) != 1) {
                d.c.b.e.f.z.g0.b_2.h0(parcel, header);
            } else {
                value = d.c.b.e.f.z.g0.b_2.Z(parcel, header);
            }
        }
        d.c.b.e.f.z.g0.b_2.N(parcel, end);
        return new m0(value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new m0[size];
    }
}
