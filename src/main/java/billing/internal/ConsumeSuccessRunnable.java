/*
 * Reports a successful consume when run. It logs a success line through zza.zza, then gives the
 * stored result and token to the consumer. The client argument is dropped.
 */
package billing.internal;

import com.google.android.gms.internal.play_billing.zza;

public final class ConsumeSuccessRunnable implements Runnable {
    public final PurchaseConsumer consumer;
    public final BillingResult result;
    public final String token;

    public ConsumeSuccessRunnable(BillingClientImpl unused, PurchaseConsumer consumer, BillingResult result, String token) {
        this.consumer = consumer;
        this.result = result;
        this.token = token;
    }

    public final void run() {
        zza.zza("BillingClient", "Successfully consumed purchase.");
        consumer.onConsumeResult(result, token);
    }
}
