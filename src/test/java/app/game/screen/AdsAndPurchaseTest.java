/*
 * Runs the whole app through AppDriver to check the remove-ads flow and the text ad. Tapping
 * remove ads alone leaves the stored purchases flag false; after a recorded purchase and a
 * pause-resume cycle the flag is true, the button is hidden and interstitials refuse to show. The
 * text-ad test checks the intents started by tapping the ad and by tapping the chat button.
 */
package app.game.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.sudoku.PaperStorage;

import com.drarenex.sudokupro.R;
import com.drarenex.sudokupro.view.adview.TextAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AdsAndPurchaseTest {

    private static Object purchased(AppDriver app) {
        // Reads the "purchases" value straight from storage, so the assertions see what was
        // persisted rather than any view state.
        return new PaperStorage(app.activity).read("purchases");
    }

    @Test
    public void removingAdsStaysUnpaidUnlessAPurchaseIsRecorded() {
        AppDriver app = new AppDriver();
        assertEquals(Boolean.FALSE, purchased(app));
        app.tap(R.id.info_button);
        AppDriver.idle(1000);
        View removeAds = app.activity.findViewById(R.id.removeAds);
        assertEquals(View.VISIBLE, removeAds.getVisibility());

        app.tap(removeAds);
        AppDriver.idle(1500);
        assertEquals(Boolean.FALSE, purchased(app));

        d.a.a.c.d_2.recordPurchaseForTest(app.activity, "remove_ad_subs");
        // The purchase is recorded outside the app's own flow, and the pause and resume come
        // before the flag is checked, giving the app's resume handling a chance to see it.
        app.controller.pause().resume();
        AppDriver.idle(1500);
        assertEquals(Boolean.TRUE, purchased(app));
        app.tap(R.id.info_button);
        AppDriver.idle(1000);
        assertEquals(View.GONE, app.activity.findViewById(R.id.removeAds).getVisibility());
        assertFalse(app.activity.showInterstitialAd(new d.c.b.e.b.k() {}));
    }

    @Test
    public void theTextAdOpensTheStoreAndChatOpensItsLink() {
        AppDriver app = new AppDriver();
        TextAdView ad = app.activity.findViewById(R.id.ad_view);
        assertTrue(ad.isShown());
        assertEquals("Try our other puzzle games", ad.getText());

        int[] at = new int[2];
        ad.getLocationInWindow(at);
        // Touches 30% of the way across the ad, left of the close square at its right end, so the
        // tap opens the ad rather than closing it.
        app.touch(at[0] + ad.getWidth() * 0.3f, at[1] + ad.getHeight() / 2f, 20);
        Intent store = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.drarenex.sudokupro", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
        app.tap(R.id.chat_button);
        assertEquals(app.activity.getString(R.string.discord), shadowOf(app.activity).getNextStartedActivity().getDataString());

        AppDriver.idle(1500);
        app.activity.onBackPressed(); // nothing to go back to on the main menu: the app stays open
    }
}
