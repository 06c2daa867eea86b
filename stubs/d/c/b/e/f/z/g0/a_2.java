package d.c.b.e.f.z.g0;

import android.os.Parcelable;

/**
 * Stand-in for Play services' AbstractSafeParcelable: a Parcelable written field by field with
 * c_2 and read back with b_2.
 */
public abstract class a_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
