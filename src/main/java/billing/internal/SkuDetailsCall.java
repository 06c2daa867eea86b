/*
 * Callable that forwards a details request to the client's service each time it is called and
 * returns the service's answer unchanged. The service and package name are looked up from the
 * client when call runs, so they reflect the client's state at that moment. The stored API
 * version, details.n(), the type and the extras are passed through, with null as the fifth
 * argument.
 */
package billing.internal;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class SkuDetailsCall implements Callable {
    public final BillingClientImpl client;
    public final SkuDetailsCallback callback;
    public final int apiVersion;
    public final SkuDetails details;
    public final String type;
    public final Bundle extras;

    public SkuDetailsCall(BillingClientImpl client, int apiVersion, SkuDetails details, String type, SkuDetailsCallback callback, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.details = details;
        this.type = type;
        this.callback = callback;
        this.extras = extras;
    }

    @Override
    public final Object call() throws Exception {
        return BillingClientImpl.getService(client).zzg(apiVersion,
                BillingClientImpl.getContext(client).getPackageName(), details.n(), type, null, extras);
    }
}
