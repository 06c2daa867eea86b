/*
 * Callback with one method that takes a non-null BillingResult and one no-argument failure method.
 */
package billing.internal;

import androidx.annotation.NonNull;

public interface PurchaseListener {
    void onPurchasesUpdated(@NonNull BillingResult result);

    void onFailure();
}
