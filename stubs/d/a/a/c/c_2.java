package d.a.a.c;

import billing.internal.BillingResult;

/**
 * Stand-in for Play Billing's AcknowledgePurchaseResponseListener.
 */
public interface c_2 {
    void c(BillingResult result);
}
