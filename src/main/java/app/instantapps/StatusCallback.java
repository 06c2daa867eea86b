/*
 * Completes the Boolean task that RequestAcceptor sets up, by passing the status, the flag and the
 * task source to b0.b.
 */
package app.instantapps;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.instantapps.zzd;

import d.c.b.e.f.v.z.b0;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusCallback extends zzd {

    public final TaskCompletionSource<Boolean> callback;

    /**
     * The client argument is not stored, and only the task source is kept.
     */
    public StatusCallback(InstantAppsClient client, TaskCompletionSource<Boolean> callback) {
        this.callback = callback;
    }

    public final void zzb(Status status, boolean b) {
        b0.b(status, b, this.callback);
    }
}
