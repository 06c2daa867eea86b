package d.c.b.e.f.z;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import d.c.b.e.f.v.n;

/**
 * Stand-in for Play services' PendingResultUtil: a pending result as a Task, its result turned
 * by a converter; a failed status, or a converter that throws, fails the task.
 */
public final class w {

    private w() {}

    public interface a_2 {
        Object a(Result result);
    }

    public static <R extends Result, T> Task<T> b(n<R> pendingResult, a_2 converter) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        R result = pendingResult.await();
        if (!result.getStatus().isSuccess()) {
            source.setException(new ApiException(result.getStatus()));
        } else {
            try {
                source.setResult((T) converter.a(result));
            } catch (RuntimeException e) {
                source.setException(e);
            }
        }
        return source.getTask();
    }
}
