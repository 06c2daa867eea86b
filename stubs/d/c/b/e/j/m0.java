package d.c.b.e.j;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for Play Games' frozen one-number player info: the number kept, equal to any player
 * info with the same number, and sent through a Parcel as field 1 (read back by o0).
 */
public final class m0 implements c_2 {

    private final int value;

    public m0(c_2 source) {
        this(source.B2());
    }

    public m0(int value) {
        this.value = value;
    }

    @Override
    public int B2() {
        return value;
    }

    @Override
    public c_2 freeze() {
        return this;
    }

    /** equals */
    public static boolean N2(c_2 info, Object other) {
        return other instanceof c_2 && ((c_2) other).B2() == info.B2();
    }

    /** hashCode */
    public static int M2(c_2 info) {
        return Integer.hashCode(info.B2());
    }

    /** toString */
    public static String O2(c_2 info) {
        return "PlayerInfo{value=" + info.B2() + "}";
    }

    @Override
    public boolean equals(Object other) {
        return N2(this, other);
    }

    @Override
    public int hashCode() {
        return M2(this);
    }

    @Override
    public String toString() {
        return O2(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, value);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
