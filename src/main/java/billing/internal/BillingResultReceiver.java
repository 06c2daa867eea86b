/*
 * Turns a result delivered through ResultReceiver into a BillingResult and hands it to the
 * listener. The response code is copied as given. The debug message is whatever zza.zze returns
 * for the bundle and the "BillingClient" tag. The Handler passed to super decides which thread
 * onReceiveResult runs on. The client argument is not kept.
 */
package billing.internal;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.internal.play_billing.zza;

public final class BillingResultReceiver extends ResultReceiver {
    public final ResultListener listener;

    public BillingResultReceiver(BillingClientImpl unused, Handler handler, ResultListener listener) {
        super(handler);
        this.listener = listener;
    }

    @Override
    public final void onReceiveResult(int responseCode, Bundle bundle) {
        BillingResult.Builder builder = BillingResult.newBuilder();
        builder.setResponseCode(responseCode);
        builder.setDebugMessage(zza.zze(bundle, "BillingClient"));
        BillingResult result = builder.build();
        listener.onResult(result);
    }
}
