package d.c.b.e.e.l;

import android.content.Context;
import android.content.Intent;


import d.c.b.e.e.l.i.e_2;

/**
 * Stand-in for Play services' Auth: f reads the sign-in screen's result (see i.a_2).
 */
public final class a_2 {

    private a_2() {}

    public static final class f {

        private f() {}

        /** getSignInResultFromIntent: the screen returns data only when the player agreed */
        public static e_2 b(Intent data) {
            return d.c.b.e.e.l.i.a_2.fromResult(data != null, application());
        }
    }

    static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
