package billing.internal;

/**
 * Stand-in for Play Billing's ConsumeResponseListener: hears how consuming a purchase ended.
 */
public interface PurchaseConsumer {
    void onConsumeResult(BillingResult result, String purchaseToken);
}
