package com.android.billingclient.api;

import java.util.List;

import billing.internal.BillingResult;

/**
 * Stand-in for Play Billing's Purchase: a product bought with its token, state and whether it is
 * acknowledged. Purchases exist here only where a test records one (d.a.a.c.d_2).
 */
public final class Purchase {

    public static final int PURCHASED = 1;

    private final String sku;
    private final String token;
    private boolean acknowledged;

    public Purchase(String sku, String token) {
        this.sku = sku;
        this.token = token;
    }

    public String getSku() {
        return sku;
    }

    /** getPurchaseState */
    public int f() {
        return PURCHASED;
    }

    /** isAcknowledged */
    public boolean k() {
        return acknowledged;
    }

    /** getPurchaseToken */
    public String h() {
        return token;
    }

    public void setAcknowledged() {
        acknowledged = true;
    }

    /** PurchasesResult: the result and the purchases. */
    public static final class b_2 {
        private final BillingResult result;
        private final List<Purchase> purchases;

        public b_2(BillingResult result, List<Purchase> purchases) {
            this.result = result;
            this.purchases = purchases;
        }

        /** getBillingResult */
        public BillingResult a() {
            return result;
        }

        /** getPurchasesList */
        public List<Purchase> b() {
            return purchases;
        }
    }
}
