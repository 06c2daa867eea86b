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

    public SkuDetailsCall(BillingClientImpl otherthis, int i, SkuDetails skuDetails, String str, SkuDetailsCallback skuDetailsCallback, Bundle bundle) {
        client = otherthis;
        apiVersion = i;
        details = skuDetails;
        type = str;
        callback = skuDetailsCallback;
        extras = bundle;
    }

    @Override
    public final Object call() throws Exception {
// apiVersion comes from the caller, and the fifth argument is always null here. The callback field
// is not passed along.
return BillingClientImpl.getService(client).zzg(
                apiVersion
                , BillingClientImpl.getContext(client).getPackageName()
                , details.n()
                , type
                , null
                , extras);
    }
}
