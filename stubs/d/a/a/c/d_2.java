package d.a.a.c;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import billing.internal.BillingResult;
import billing.internal.o;

/**
 * Stand-in for Play Billing's BillingClient. It answers unpaid: the connection succeeds, product
 * details come back for the ids asked, a purchase flow ends as cancelled by the user with nothing
 * bought, and queryPurchases finds no purchase. Only a test's own call, recordPurchaseForTest,
 * makes a purchase exist; it is kept in the app's preferences, as Play keeps it. Listeners are
 * called on the main thread.
 */
public final class d_2 {

    public static final int OK = 0;
    public static final int USER_CANCELED = 1;

    private static final String BOUGHT = "bought", ACKNOWLEDGED = "acknowledged";

    private final SharedPreferences store;
    private final n purchasesListener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private d_2(Context context, n purchasesListener) {
        this.store = preferences(context);
        this.purchasesListener = purchasesListener;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences("billing_stand_in", Context.MODE_PRIVATE);
    }

    /** For tests only: records a bought subscription, which queryPurchases then finds. */
    public static void recordPurchaseForTest(Context context, String sku) {
        SharedPreferences store = preferences(context);
        Set<String> bought = new HashSet<>(store.getStringSet(BOUGHT, new HashSet<>()));
        bought.add(sku);
        store.edit().putStringSet(BOUGHT, bought).commit();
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
        Set<String> acknowledged = store.getStringSet(ACKNOWLEDGED, new HashSet<>());
        List<Purchase> purchases = new ArrayList<>();
        for (String sku : store.getStringSet(BOUGHT, new HashSet<>())) {
            Purchase purchase = new Purchase(sku, "token-" + sku);
            if (acknowledged.contains(sku)) purchase.setAcknowledged();
            purchases.add(purchase);
        }
        return new Purchase.b_2(result(OK), purchases);
    }

    /** launchBillingFlow */
    public BillingResult f(Activity activity, g_2 params) {
        main.post(() -> purchasesListener.onPurchasesUpdated(result(USER_CANCELED), null));
        return result(OK);
    }

    /** acknowledgePurchase */
    public void a(b_2 params, c_2 listener) {
        Set<String> acknowledged = new HashSet<>(store.getStringSet(ACKNOWLEDGED, new HashSet<>()));
        for (Purchase purchase : j("subs").b()) {
            if (purchase.h().equals(params.token)) acknowledged.add(purchase.getSku());
        }
        store.edit().putStringSet(ACKNOWLEDGED, acknowledged).commit();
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
