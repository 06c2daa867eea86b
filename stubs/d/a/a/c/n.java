package d.a.a.c;

import com.android.billingclient.api.Purchase;

import java.util.List;

import billing.internal.BillingResult;

/**
 * Stand-in for Play Billing's PurchasesUpdatedListener.
 */
public interface n {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
