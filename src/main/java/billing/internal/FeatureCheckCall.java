/*
 * Callable that queries the client's service each time it is called. It reads the service and
 * context from the client at that moment, not at construction. It builds a bundle with "vr" set to
 * true, then returns what service.zzi gives for the value 7, the app's package name, the stored
 * sku and that bundle.
 */
package billing.internal;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.zzd;

import java.util.concurrent.Callable;

public final class FeatureCheckCall implements Callable {
    public final BillingClientImpl client;
    public final String sku;

    @Override
    public final Object call() throws Exception {
        zzd service = BillingClientImpl.getService(client);
        String packageName = BillingClientImpl.getContext(client).getPackageName();
        Bundle bundle = new Bundle();
        bundle.putBoolean("vr", true);
        return service.zzi(7, packageName, sku, bundle);
    }

    public FeatureCheckCall(BillingClientImpl client, String sku) {
        this.client = client;
        this.sku = sku;
    }
}
