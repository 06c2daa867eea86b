package core.common.shared.checks;

/**
 * Argument checks.
 */
public final class Checks {

    private Checks() {}

    /**
     * Returns the value, or throws a NullPointerException when it is null.
     */
    public static <T> T notNull(T value) {
        if (value == null) {
            throw new NullPointerException("value must not be null");
        }
        return value;
    }
}
