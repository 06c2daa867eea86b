package d.c.b.e.f.v;

import com.google.android.gms.common.api.Result;

/**
 * Stand-in for Play services' PendingResult: a call's result, waited for with await.
 */
public interface n<R extends Result> {
    R await();
}
