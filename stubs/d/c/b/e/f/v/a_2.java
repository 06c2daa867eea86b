package d.c.b.e.f.v;

import android.content.Context;
import android.os.Looper;

/**
 * Stand-in for Play services' Api: a named API whose builder makes its client.
 */
public final class a_2<O extends a_2.d_2> {

    private final String name;
    private final a_3 builder;

    public a_2(String name, a_3 builder) {
        this.name = name;
        this.builder = builder;
    }

    public a_3 getBuilder() {
        return builder;
    }

    /** A client an API call runs on. */
    public interface b_2 {
    }

    /** A connected client of an API. */
    public interface f_2 extends b_2 {
    }

    /** The options an API is used with. */
    public interface d_2 {
        /** NO_OPTIONS */
        d_3 W = new d_3();

        /** NoOptions */
        final class d_3 implements d_2 {
            private d_3() {}
        }
    }

    /** AbstractClientBuilder */
    public abstract static class a_3 {
        public abstract f_2 buildClient(Context context, Looper looper, d.c.b.e.f.z.g_2 settings,
                                        Object options, k.b_2 callbacks, k.c_2 failedListener);
    }
}
