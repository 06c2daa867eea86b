package d.a.a.c;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

import billing.internal.BillingResult;
import billing.internal.o;

/**
 * Stand-in for Play Billing's BillingClient. It answers unpaid: the connection succeeds, product
 * details come back for the ids asked, a purchase flow ends as cancelled by the user with nothing
 * bought, and queryPurchases finds no purchase. Only a test's own call, recordPurchaseForTest,
 * makes a purchase exist. Listeners are called on the main thread.
 */
public final class d_2 {

    public static final int OK = 0;
    public static final int USER_CANCELED = 1;

    private static final List<Purchase> purchases = new ArrayList<>();

    private final n purchasesListener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private d_2(n purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** For tests only: records a bought subscription, which queryPurchases then finds. */
    public static synchronized void recordPurchaseForTest(String sku) {
        purchases.add(new Purchase(sku, "test-token-" + sku));
    }

    /** newBuilder */
    public static a_2 h(Context context) {
        return new a_2();
    }

    /** startConnection */
    public void l(f_2 listener) {
        main.post(() -> listener.e(result(OK)));
    }

    /** querySkuDetailsAsync */
    public void k(o params, p listener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkus()) details.add(new SkuDetails(sku, params.getType()));
        main.post(() -> listener.onSkuDetailsResponse(result(OK), details));
    }

    /** queryPurchases */
    public Purchase.b_2 j(String type) {
        synchronized (d_2.class) {
            return new Purchase.b_2(result(OK), new ArrayList<>(purchases));
        }
    }

    /** launchBillingFlow */
    public BillingResult f(Activity activity, g_2 params) {
        main.post(() -> purchasesListener.onPurchasesUpdated(result(USER_CANCELED), null));
        return result(OK);
    }

    /** acknowledgePurchase */
    public void a(b_2 params, c_2 listener) {
        synchronized (d_2.class) {
            for (Purchase purchase : purchases) {
                if (purchase.h().equals(params.token)) purchase.setAcknowledged();
            }
        }
        main.post(() -> listener.c(result(OK)));
    }

    /** endConnection */
    public void c() {}

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    public static final class a_2 {
        private n listener;

        /** setListener */
        public a_2 c(n listener) {
            this.listener = listener;
            return this;
        }

        /** enablePendingPurchases */
        public a_2 b() {
            return this;
        }

        /** build */
        public d_2 a() {
            return new d_2(listener);
        }
    }
}
