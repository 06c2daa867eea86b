package d.c.b.e.f.z;

import android.util.Log;

/**
 * Stand-in for Play services' GmsLogger: Android log lines with the logger's prefix.
 */
public final class n {

    private final String prefix;

    public n(String prefix) {
        this.prefix = prefix;
    }

    private String text(String message) {
        return prefix + ": " + message;
    }

    /** debug */
    public void e(String tag, String message) {
        Log.d(tag, text(message));
    }

    /** debug, with a throwable */
    public void f(String tag, String message, Throwable throwable) {
        Log.d(tag, text(message), throwable);
    }

    /** error, with a throwable */
    public void i(String tag, String message, Throwable throwable) {
        Log.e(tag, text(message), throwable);
    }

    /** warning */
    public void n(String tag, String message) {
        Log.w(tag, text(message));
    }

    /** warning, with a throwable */
    public void o(String tag, String message, Throwable throwable) {
        Log.w(tag, text(message), throwable);
    }
}
