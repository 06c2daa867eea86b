/*
 * Reports a consume that threw an exception when run. It logs the exception, then passes
 * BillingResponseCode.EXCEPTION_RESULT with the token to the consumer. That result is a fixed
 * value and does not depend on the exception.
 */
package billing.internal;

import com.google.android.gms.internal.play_billing.zza;

public final class ConsumeExceptionRunnable implements Runnable {
    public final PurchaseConsumer consumer;
    public final Exception exception;
    public final String token;

    public ConsumeExceptionRunnable(BillingClientImpl unused, Exception exception, PurchaseConsumer consumer, String token) {
        this.exception = exception;
        this.consumer = consumer;
        this.token = token;
    }

    public final void run() {
        // A null exception reads "null".
        zza.zzb("BillingClient", "Error consuming purchase; ex: " + exception);
        consumer.onConsumeResult(BillingResponseCode.EXCEPTION_RESULT, token);
    }
}
