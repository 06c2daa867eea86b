/*
 * Sends log lines to one shared GmsLogger tagged "Games" at debug (a, b), error (c) or warning (d,
 * e) level, first rewriting each caller's tag through f.
 */
package d.c.b.e.j.g0;

import com.google.android.gms.common.internal.GmsLogger;

public final class i0 {
    private static final GmsLogger a = new GmsLogger("Games");

    public static void a(String tag, String message) {
        a.d(f(tag), message);
    }

    public static void b(String tag, String message, Throwable throwable) {
        a.d(f(tag), message, throwable);
    }

    public static void c(String tag, String message, Throwable throwable) {
        a.e(f(tag), message, throwable);
    }

    public static void d(String tag, String message) {
        a.w(f(tag), message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        a.w(f(tag), message, throwable);
    }

    /**
     * For the tag "Auth" this gives "PlayGamesServices[Auth]". A null tag gives
     * "PlayGamesServices[null]", since String.format prints null as that word.
     */
    private static String f(String tag) {
        return String.format("%s[%s]", "PlayGamesServices", tag);
    }
}
