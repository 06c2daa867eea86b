package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's SkuDetails: a product id.
 */
public final class SkuDetails {

    private final String sku;

    public SkuDetails(String sku, String type) {
        this.sku = sku;
    }

    /** getSku */
    public String n() {
        return sku;
    }
}
