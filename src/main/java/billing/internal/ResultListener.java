/*
 * Single-method callback for a non-null BillingResult; BillingResultReceiver forwards each result
 * here.
 */
package billing.internal;

import androidx.annotation.NonNull;

public interface ResultListener {
    void onResult(@NonNull BillingResult result);
}
