package billing.internal;

import com.google.android.gms.internal.play_billing.zza;

/**
 * responseCode only goes into the message; the consumer still receives the original result
 * unchanged.
 */
public final class ConsumeErrorRunnable implements Runnable {
    public final PurchaseConsumer consumer;
    public final BillingResult result;
    public final int responseCode;
    public final String token;

    public ConsumeErrorRunnable(BillingClientImpl unused, int i, PurchaseConsumer purchaseConsumer, BillingResult billingResult, String str) {
        this.responseCode = i;
        this.consumer = purchaseConsumer;
        this.result = billingResult;
        this.token = str;
    }

    public final void run() {
        int i = this.responseCode;
        // Initial capacity only; the builder grows if the text is longer.
        StringBuilder sb = new StringBuilder(63);
        sb.append("Error consuming purchase with token. Response code: ");
        sb.append(i);
        zza.zzb("BillingClient", sb.toString());
        consumer.onConsumeResult(result, token);
    }
}
