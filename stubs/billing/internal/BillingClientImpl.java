package billing.internal;

import android.content.Context;

import com.google.android.gms.internal.play_billing.zzd;

/**
 * Stand-in for Play Billing's client implementation, as far as the calls on the billing service
 * use it: the app's context and the service, here the unpaid stand-in service.
 */
public final class BillingClientImpl {

    private final Context context;
    private final zzd service;

    public BillingClientImpl(Context context) {
        this.context = context;
        this.service = new zzd.Unpaid();
    }

    public static Context getContext(BillingClientImpl client) {
        return client.context;
    }

    public static zzd getService(BillingClientImpl client) {
        return client.service;
    }
}
