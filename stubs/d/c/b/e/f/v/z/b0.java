package d.c.b.e.f.v.z;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Play services' TaskUtil: completes a task from a status and a result.
 */
public final class b0 {

    private b0() {}

    /** setResultOrApiException */
    public static <T> void b(Status status, T result, TaskCompletionSource<T> source) {
        if (status.isSuccess()) source.setResult(result);
        else source.setException(new ApiException(status));
    }
}
