package app.instantapps;

import android.os.RemoteException;

import com.google.android.gms.internal.instantapps.zzae;
import com.google.android.gms.internal.instantapps.zzs;

import d.c.b.e.f.f0.d_2;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RequestAcceptor implements d_2 {

    public final InstantAppsClient client;

    public RequestAcceptor(InstantAppsClient client) {
        this.client = client;
    }

    /**
     * The parameter client shadows the field, so the field is read through this. The first
     * argument must be a zzae and the second a TaskCompletionSource.
     */
    public final void accept(Object client, Object object) {
        InstantAppsClient instantAppsClient = this.client;
        zzae gmsClient = (zzae) client;
        TaskCompletionSource completionSource = (TaskCompletionSource) object;
        StatusCallback statusCallback = new StatusCallback(instantAppsClient, completionSource);

        try {
            ((zzs) gmsClient.getService()).zzc(statusCallback);
        } catch (RemoteException e) {
            // A RemoteException goes to the completion source instead of escaping accept.
            completionSource.setException(e);
        }

    }


}
