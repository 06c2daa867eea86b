package app;

/**
 * The simple interface to make listening for refresh events easier.
 */
public interface Refreshable {
    /**
     * Takes no arguments, so each implementer decides what refreshing means.
     */
    void refresh();
}
