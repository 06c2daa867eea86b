package d.c.b.e.f.z;

/**
 * Stand-in for Play services' Preconditions.
 */
public final class x {

    private x() {}

    /** checkNotNull */
    public static <T> T k(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }
}
