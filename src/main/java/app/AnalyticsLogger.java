package app;

import android.os.Bundle;

/**
 * Callers supply only an event name and a Bundle of parameters.
 */
public interface AnalyticsLogger {
    /**
     * Logs an analytics event with the given name and parameters.
     */
    void logEvent(String name, Bundle params);
}
