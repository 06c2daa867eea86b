package d.c.b.e.f.z.g0;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Stand-in for Play services' SafeParcelReader: reads what c_2 writes, field by field by id.
 */
public final class b_2 {

    private b_2() {}

    /** The data size of the field with this header (the position is after the header). */
    private static int size(Parcel parcel, int header) {
        return (header >>> 16) == c_2.LONG_SIZE ? parcel.readInt() : header >>> 16;
    }

    /** validateObjectHeader: reads the object header and returns where the object ends. */
    public static int i0(Parcel parcel) {
        int header = parcel.readInt();
        int size = size(parcel, header);
        if (O(header) != c_2.OBJECT_ID) {
            throw new IllegalArgumentException("Expected an object header, got " + Integer.toHexString(header));
        }
        int start = parcel.dataPosition();
        if (size < 0 || start + size > parcel.dataSize()) {
            throw new IllegalArgumentException("Size read is invalid: " + size);
        }
        return start + size;
    }

    /** readHeader */
    public static int X(Parcel parcel) {
        return parcel.readInt();
    }

    /** getFieldId */
    public static int O(int header) {
        return header & 0xFFFF;
    }

    /** skipUnknownField */
    public static void h0(Parcel parcel, int header) {
        int size = size(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** ensureAtEnd */
    public static void N(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Overread allowed size end=" + end);
        }
    }

    /** createParcelable */
    public static <T extends Parcelable> T C(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) return null;
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    /** createString */
    public static String G(Parcel parcel, int header) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) return null;
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    /** readBoolean */
    public static boolean P(Parcel parcel, int header) {
        size(parcel, header);
        return parcel.readInt() != 0;
    }

    /** readInt */
    public static int Z(Parcel parcel, int header) {
        size(parcel, header);
        return parcel.readInt();
    }

    /** createTypedList */
    public static <T extends Parcelable> ArrayList<T> createTypedList(Parcel parcel, int header,
                                                                      Parcelable.Creator<T> creator) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) return null;
        int count = parcel.readInt();
        ArrayList<T> values = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            if (parcel.readInt() == 0) {
                values.add(null);
            } else {
                int itemSize = parcel.readInt();
                int itemStart = parcel.dataPosition();
                values.add(creator.createFromParcel(parcel));
                parcel.setDataPosition(itemStart + itemSize);
            }
        }
        parcel.setDataPosition(start + size);
        return values;
    }
}
