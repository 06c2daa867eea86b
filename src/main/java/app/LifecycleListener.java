package app;

/**
 * The interface that makes it easier to implement the action of listening for
 * pauses and resumes.
 */
public interface LifecycleListener {
    /**
     * Called when the UI is locked, and allowScreenOff is its counterpart when it is unlocked.
     */
    void keepScreenOn();

    void allowScreenOff();
}
