/*
 * When run, cancels a future that is still pending, interrupting its thread, and logs a warning.
 * It then runs the optional onTimeout callback.
 */
package billing.internal;

import com.google.android.gms.internal.play_billing.zza;

import java.util.concurrent.Future;

public final class TimeoutCanceller implements Runnable {
    public final Future future;
    public final Runnable onTimeout;

    public TimeoutCanceller(BillingClientImpl unused, Future future, Runnable onTimeout) {
        this.future = future;
        this.onTimeout = onTimeout;
    }

    public final void run() {
        // A future that already finished or was cancelled is left alone and onTimeout does not
        // run, so a task that completed in time triggers nothing.
        if (!future.isDone() && !future.isCancelled()) {
            future.cancel(true);
            zza.zzb("BillingClient", "Async task is taking too long, cancel it!");
            // onTimeout may be null, in which case cancelling and logging are the only effects.
            if (onTimeout != null) {
                onTimeout.run();
            }
        }
    }
}
