package d.c.b.e.f.v.z;

import com.google.android.gms.common.api.Status;

import d.c.b.e.f.v.b_2;
import d.c.b.e.q.n;

/**
 * Stand-in for Play services' TaskUtil: completes a task from a status and a result.
 */
public final class b0 {

    private b0() {}

    /** setResultOrApiException */
    public static <T> void b(Status status, T result, n<T> source) {
        if (status.isSuccess()) source.c(result);
        else source.d(new b_2(status));
    }
}
