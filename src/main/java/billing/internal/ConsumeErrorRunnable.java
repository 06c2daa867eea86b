/*
 * Reports a failed consume when run. It logs the response code through zza.zzb under the
 * "BillingClient" tag, then gives the stored result and purchase token to the consumer. The
 * response code is used only in the log line, and the client argument is not kept.
 */
package billing.internal;

import com.google.android.gms.internal.play_billing.zza;

public final class ConsumeErrorRunnable implements Runnable {
    public final PurchaseConsumer consumer;
    public final BillingResult result;
    public final int responseCode;
    public final String token;

    public ConsumeErrorRunnable(BillingClientImpl unused, int responseCode, PurchaseConsumer consumer, BillingResult result, String token) {
        this.responseCode = responseCode;
        this.consumer = consumer;
        this.result = result;
        this.token = token;
    }

    public final void run() {
        zza.zzb("BillingClient", "Error consuming purchase with token. Response code: " + responseCode);
        consumer.onConsumeResult(result, token);
    }
}
