package d.a.a.c;

import com.android.billingclient.api.SkuDetails;

/**
 * Stand-in for Play Billing's BillingFlowParams: the product to buy, built with a_2.
 */
public final class g_2 {

    final SkuDetails skuDetails;

    private g_2(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    /** newBuilder */
    public static a_2 h() {
        return new a_2();
    }

    public static final class a_2 {
        private SkuDetails skuDetails;

        /** setSkuDetails */
        public a_2 f(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        /** build */
        public g_2 a() {
            return new g_2(skuDetails);
        }
    }
}
