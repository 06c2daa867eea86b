/*
 * Checks under Robolectric that, with no purchase stored, the ad manager shows an interstitial and
 * then a rewarded ad and reports their callbacks in order. The main looper is advanced after each
 * step so that queued load and show work runs.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.sudoku.PaperStorage;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void showsAnInterstitialAndARewardedAdWhileNothingIsPurchased() throws Exception {
        // The manager is a process-wide singleton; other tests' app starts leave one behind.
        Field instance = AdManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the static field lets getInstance below create a fresh manager after the
        // purchase flag has been written.
        instance.set(null, null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PaperStorage storage = new PaperStorage(activity);
        storage.write("purchases", false);
        AdManager adManager = AdManager.getInstance(activity);
        // Gives the manager 300 ms of main-looper time to load before any show is attempted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        List<String> reported = new ArrayList<>();
        // Records calls in order: c() adds "showed" and a() adds "dismissed"; the assertion below
        // expects exactly that order.
        d.c.b.e.b.k callback = new d.c.b.e.b.k() {
            @Override public void a() { reported.add("dismissed"); }
            @Override public void c() { reported.add("showed"); }
        };
        assertTrue(adManager.showInterstitial(callback));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(List.of("showed", "dismissed"), reported);

        // The rewarded unit is loaded with the others, so a rewarded ad shows and pays its reward.
        assertTrue(adManager.showRewarded(reward -> reported.add("rewarded")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(List.of("showed", "dismissed", "rewarded"), reported);
    }
}
