package d.c.b.e.j.g0;

public final class i0 {
    private static final d.c.b.e.f.z.n a = new d.c.b.e.f.z.n("Games");

    /**
     * Every method passes the tag through f first, so all lines share one prefix.
     */
    public static void a(String tag, String message) {
        a.e(f(tag), message);
    }

    public static void b(String tag, String message, Throwable throwable) {
        a.f(f(tag), message, throwable);
    }

    public static void c(String tag, String message, Throwable throwable) {
        a.i(f(tag), message, throwable);
    }

    public static void d(String tag, String message) {
        a.n(f(tag), message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        a.o(f(tag), message, throwable);
    }

    private static String f(String tag) {
        // f("Auth") gives "PlayGamesServices[Auth]"; a null tag gives "PlayGamesServices[null]".
        return String.format("%s[%s]", "PlayGamesServices", tag);
    }
}
