package d.c.b.e.f.z;

import d.c.b.e.f.v.b_2;
import d.c.b.e.f.v.n;
import d.c.b.e.f.v.t;
import d.c.b.e.q.m;

/**
 * Stand-in for Play services' PendingResultUtil: a pending result as a Task, its result turned
 * by a converter; a failed status, or a converter that throws, fails the task.
 */
public final class w {

    private w() {}

    public interface a_2 {
        Object a(t result);
    }

    public static <R extends t, T> m<T> b(n<R> pendingResult, a_2 converter) {
        d.c.b.e.q.n<T> source = new d.c.b.e.q.n<>();
        R result = pendingResult.await();
        if (!result.getStatus().isSuccess()) {
            source.d(new b_2(result.getStatus()));
        } else {
            try {
                source.c((T) converter.a(result));
            } catch (RuntimeException e) {
                source.d(e);
            }
        }
        return source.a();
    }
}
