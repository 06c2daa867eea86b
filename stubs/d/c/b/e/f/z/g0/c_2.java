package d.c.b.e.f.z.g0;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Stand-in for Play services' SafeParcelWriter. An object is a header (a marker id and its size)
 * followed by its fields; each field is a header holding its id and size, then its data, so a
 * reader can skip ids it doesn't know. A size that doesn't fit 16 bits follows the header.
 */
public final class c_2 {

    static final int OBJECT_ID = 0x4F45;
    static final int LONG_SIZE = 0xFFFF;

    private c_2() {}

    /** Begins a field; returns where its data starts. */
    private static int begin(Parcel parcel, int id) {
        parcel.writeInt((LONG_SIZE << 16) | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Ends the field whose data started at start, writing its size. */
    private static void end(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** beginObjectHeader */
    public static int a(Parcel parcel) {
        return begin(parcel, OBJECT_ID);
    }

    /** finishObjectHeader */
    public static void b(Parcel parcel, int start) {
        end(parcel, start);
    }

    /** writeParcelable */
    public static void S(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            if (writeNull) end(parcel, begin(parcel, id));
            return;
        }
        int start = begin(parcel, id);
        value.writeToParcel(parcel, flags);
        end(parcel, start);
    }

    /** writeString */
    public static void Y(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) end(parcel, begin(parcel, id));
            return;
        }
        int start = begin(parcel, id);
        parcel.writeString(value);
        end(parcel, start);
    }

    /** writeBoolean */
    public static void g(Parcel parcel, int id, boolean value) {
        parcel.writeInt((4 << 16) | id);
        parcel.writeInt(value ? 1 : 0);
    }

    /** writeInt */
    public static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt((4 << 16) | id);
        parcel.writeInt(value);
    }

    /** writeTypedList */
    public static <T extends Parcelable> void writeTypedList(Parcel parcel, int id, List<T> values) {
        if (values == null) return;
        int start = begin(parcel, id);
        parcel.writeInt(values.size());
        for (T value : values) {
            if (value == null) {
                parcel.writeInt(0);
            } else {
                int item = parcel.dataPosition();
                parcel.writeInt(1);
                parcel.writeInt(0);
                int itemStart = parcel.dataPosition();
                value.writeToParcel(parcel, 0);
                int itemEnd = parcel.dataPosition();
                parcel.setDataPosition(item + 4);
                parcel.writeInt(itemEnd - itemStart);
                parcel.setDataPosition(itemEnd);
            }
        }
        end(parcel, start);
    }
}
