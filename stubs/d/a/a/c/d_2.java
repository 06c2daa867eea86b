package d.a.a.c;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import billing.internal.BillingResult;
import billing.internal.o;

/**
 * Stand-in for Play Billing's BillingClient. It answers unpaid: the connection succeeds, product
 * details come back for the ids asked, a purchase flow ends as cancelled by the user with nothing
 * bought, and queryPurchases finds no purchase. Only a test's own call, recordPurchaseForTest,
 * makes a purchase exist; it is kept in memory for the running app only, nothing on disk.
 * Listeners are called on the main thread.
 */
public final class d_2 {

    public static final int OK = 0;
    public static final int USER_CANCELED = 1;

    /** The recorded purchases of each running app, by its application context: sku, acknowledged. */
    private static final Map<Context, Map<String, Boolean>> PURCHASES = new WeakHashMap<>();

    private final Map<String, Boolean> purchases;
    private final n purchasesListener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private d_2(Context context, n purchasesListener) {
        this.purchases = purchases(context);
        this.purchasesListener = purchasesListener;
    }

    private static synchronized Map<String, Boolean> purchases(Context context) {
        return PURCHASES.computeIfAbsent(context.getApplicationContext(), app -> new LinkedHashMap<>());
    }

    /** For tests only: records a bought subscription, which queryPurchases then finds. */
    public static void recordPurchaseForTest(Context context, String sku) {
        purchases(context).put(sku, false);
    }

    /** newBuilder */
    public static a_2 h(Context context) {
        return new a_2(context);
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
        List<Purchase> found = new ArrayList<>();
        for (Map.Entry<String, Boolean> bought : purchases.entrySet()) {
            Purchase purchase = new Purchase(bought.getKey(), "token-" + bought.getKey());
            if (bought.getValue()) purchase.setAcknowledged();
            found.add(purchase);
        }
        return new Purchase.b_2(result(OK), found);
    }

    /** launchBillingFlow */
    public BillingResult f(Activity activity, g_2 params) {
        main.post(() -> purchasesListener.onPurchasesUpdated(result(USER_CANCELED), null));
        return result(OK);
    }

    /** acknowledgePurchase */
    public void a(b_2 params, c_2 listener) {
        for (Purchase purchase : j("subs").b()) {
            if (purchase.h().equals(params.token)) purchases.put(purchase.getSku(), true);
        }
        main.post(() -> listener.c(result(OK)));
    }

    /** endConnection */
    public void c() {}

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    public static final class a_2 {
        private final Context context;
        private n listener;

        private a_2(Context context) {
            this.context = context;
        }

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
            return new d_2(context, listener);
        }
    }
}
