package app;

/**
 * The interface that makes it easier to implement the action of listening for
 * pauses and resumes.
 */
public interface LifecycleListener {
    /**
     * Called on pause, and onResume2 is its counterpart on resume.
     */
    void onPause2();

    void onResume2();
}
