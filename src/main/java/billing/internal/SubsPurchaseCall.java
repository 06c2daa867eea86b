/*
 * Callable that returns what the client's service.zzj gives for the value 8, the app's package
 * name, the stored token, the type "subs" and the extras. The service and context are read when
 * call runs.
 */
package billing.internal;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class SubsPurchaseCall implements Callable {
    public final BillingClientImpl client;
    public final Bundle extras;
    public final String token;

    public SubsPurchaseCall(BillingClientImpl client, String token, Bundle extras) {
        this.client = client;
        this.token = token;
        this.extras = extras;
    }

    public final Object call() throws Exception {
        return BillingClientImpl.getService(client)
                .zzj(8, BillingClientImpl.getContext(client).getPackageName(), token, "subs", extras);
    }
}
