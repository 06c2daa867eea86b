package d.c.b.e.f.g0;

import android.content.Context;

/**
 * Stand-in for Play services' instant-app check: the app never runs as an instant app here.
 */
public final class a_2 {

    private a_2() {}

    public static boolean a(Context context) {
        return false;
    }
}
