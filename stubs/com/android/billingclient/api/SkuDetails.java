package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's SkuDetails: a product id and its type.
 */
public final class SkuDetails {

    private final String sku;
    private final String type;

    public SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    /** getSku */
    public String n() {
        return sku;
    }
}
