package util;

/**
 * Prevents creation of an instance of this Utils class.
 */
public final class Utils {
    /**
     * The private constructor means this class cannot be instantiated from outside.
     */
    private Utils() { };
}
