package d.c.b.e.f.v.z;

import com.google.android.gms.common.Feature;

import d.c.b.e.f.f0.d_2;

/**
 * Stand-in for Play services' TaskApiCall: a request to run on a client, made with a builder that
 * also takes the features it needs and its method key, which nothing here reads.
 */
public final class a0<TResult> {

    private final d_2 remoteCall;

    private a0(d_2 remoteCall) {
        this.remoteCall = remoteCall;
    }

    public d_2 remoteCall() {
        return remoteCall;
    }

    public static <TResult> a_2<TResult> builder() {
        return new a_2<>();
    }

    public static final class a_2<TResult> {
        private d_2 remoteCall;

        /** run */
        public a_2<TResult> b(d_2 remoteCall) {
            this.remoteCall = remoteCall;
            return this;
        }

        /** setFeatures */
        public a_2<TResult> e(Feature... features) {
            return this;
        }

        /** setMethodKey */
        public a_2<TResult> f(int methodKey) {
            return this;
        }

        /** build */
        public a0<TResult> a() {
            if (remoteCall == null) throw new IllegalStateException("execute parameter required");
            return new a0<>(remoteCall);
        }
    }
}
