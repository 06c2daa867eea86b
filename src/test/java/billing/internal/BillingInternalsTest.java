/*
 * Tests the parts that carry billing results to the app. Three consume runnables hand a response
 * code and the purchase token to a consumer. A result receiver turns a code and an optional Bundle
 * into a BillingResult for its listener. Service calls answer through the stubbed client's
 * service. The runnables go to the main looper and run only when the test idles it.
 */
package billing.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BillingInternalsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final BillingClientImpl client = new BillingClientImpl(context);

    /**
     * Builds a result that carries only a response code, the one field the checks read, through
     * b().
     */
    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    @Test
    public void aConsumeResultReachesTheConsumerOnTheMainThread() {
        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken("token-1").build();
        List<String> heard = new ArrayList<>();
        // Records the code, the token and whether the callback ran on the main looper, so each
        // delivery is checked for both its result and its thread.
        PurchaseConsumer consumer = (result, token) -> heard.add(result.b() + " " + token
                + (Looper.myLooper() == Looper.getMainLooper() ? " main" : " other"));
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new ConsumeSuccessRunnable(client, consumer, result(0), params.getPurchaseToken()));
        main.post(new ConsumeErrorRunnable(client, 8, consumer, result(8), params.getPurchaseToken()));
        // No result is passed here, yet the consumer must hear code 6 for the thrown exception.
        main.post(new ConsumeExceptionRunnable(client, new IllegalStateException(), consumer, params.getPurchaseToken()));
        // Runs the three posted runnables in posting order; nothing reaches the consumer before
        // this call.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("0 token-1 main", "8 token-1 main", "6 token-1 main"), heard);

        try {
            ConsumeParams.newBuilder().build();
            fail("a consume needs a token");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void aReceivedResultReachesTheListener() {
        List<BillingResult> heard = new ArrayList<>();
        BillingResultReceiver receiver = new BillingResultReceiver(client, null, heard::add);
        Bundle bundle = new Bundle();
        bundle.putString("DEBUG_MESSAGE", "Item already owned");
        // Code 7 arrives with a Bundle and code 0 with none. Each must reach the listener as a
        // result with that code, and a null Bundle must not fail.
        receiver.send(7, bundle);
        receiver.send(0, null);
        assertEquals(7, heard.get(0).b());
        assertEquals(0, heard.get(1).b());
    }

    @Test
    public void theCallsReturnWhatTheServiceAnswers() throws Exception {
        Bundle details = (Bundle) new SkuDetailsCall(client, 9, new SkuDetails("remove_ad_subs", "subs"),
                "subs", null, new Bundle()).call();
        assertEquals(0, details.getInt("RESPONSE_CODE"));
        assertEquals(1, details.getStringArrayList("DETAILS_LIST").size());
        // The stubbed service answers 0 with one details entry and 0 for the feature check. The
        // purchase call gets code 1 with no buy intent.
        assertEquals(0, new FeatureCheckCall(client, "subscriptions").call());
        Bundle purchase = (Bundle) new SubsPurchaseCall(client, "token-1", new Bundle()).call();
        assertEquals(1, purchase.getInt("RESPONSE_CODE"));
        assertNull(purchase.get("BUY_INTENT"));
    }
}
