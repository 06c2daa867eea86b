package d.a.a.c;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

import billing.internal.BillingResult;

/**
 * Stand-in for Play Billing's SkuDetailsResponseListener.
 */
public interface p {
    void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetails);
}
