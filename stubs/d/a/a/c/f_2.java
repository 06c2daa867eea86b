package d.a.a.c;

import billing.internal.BillingResult;

/**
 * Stand-in for Play Billing's BillingClientStateListener.
 */
public interface f_2 {
    /** onBillingSetupFinished */
    void e(BillingResult result);

    /** onBillingServiceDisconnected */
    void g();
}
