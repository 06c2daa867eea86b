package billing.internal;

import com.google.android.gms.internal.play_billing.zza;

/**
 * The consumer receives the fixed EXCEPTION_RESULT; the exception itself appears only in the
 * message.
 */
public final class ConsumeExceptionRunnable implements Runnable {
    public final PurchaseConsumer consumer;
    public final Exception exception;
    public final String token;

    public ConsumeExceptionRunnable(BillingClientImpl unused, Exception exc, PurchaseConsumer purchaseConsumer, String str) {
        this.exception = exc;
        this.consumer = purchaseConsumer;
        this.token = str;
    }

    public final void run() {
        String sb = String.valueOf(exception);
        // The 30 matches the prefix length, e.g. "Error consuming purchase; ex: " is 30
        // characters. String.valueOf gives "null" for a null exception.
        StringBuilder sb2 = new StringBuilder(sb.length() + 30);
        sb2.append("Error consuming purchase; ex: ");
        sb2.append(sb);
        zza.zzb("BillingClient", sb2.toString());
        consumer.onConsumeResult(BillingResponseCode.EXCEPTION_RESULT, token);
    }
}
