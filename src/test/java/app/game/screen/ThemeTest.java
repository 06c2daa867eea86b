/*
 * Robolectric tests of the theme selector on the main screen. The first test opens the palette
 * with a touch on its handle, picks another theme, and checks that CurrentThemeStore, the screen's
 * background and a freshly started activity all agree on it. The second test checks that an opened
 * selector closes by itself once its idle time passes. Both locate touch points from the
 * selector's window position and size.
 */
package app.game.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.sudoku.theme.Theme;
import app.sudoku.themeprefs.CurrentThemeStore;

import com.drarenex.sudokupro.R;
import com.drarenex.sudokupro.view.themeselector.ThemeSelector2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ThemeTest {

    /**
     * The cast assumes the root view's background is a plain ColorDrawable, as the theme code sets
     * it.
     */
    private static int background(AppDriver app) {
        return ((ColorDrawable) app.activity.findViewById(R.id.activity_native).getBackground()).getColor();
    }

    @Test
    public void aChosenThemeRecoloursTheScreenAndIsKeptForTheNextStart() {
        AppDriver app = new AppDriver();
        Theme before = CurrentThemeStore.getCurrentTheme(app.activity);
        assertEquals(before.getColor(17), background(app));
        // The starting theme's bars are light, so the status bar gets dark icons.
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                & app.activity.getWindow().getDecorView().getSystemUiVisibility());

        View selector = app.activity.findViewById(R.id.theme_selector);
        int[] at = new int[2];
        selector.getLocationInWindow(at);
        // Touches go to the selector's vertical middle; for width W and height H the handle's
        // centre is at left + W - H/2.
        float y = at[1] + selector.getHeight() / 2f;
        // The palette handle is the square at the selector's right end; it opens the row of themes.
        app.touch(at[0] + selector.getWidth() - selector.getHeight() / 2f, y, 20);
        AppDriver.idle(1000);
        // A touch at 20% of the selector's width lands on a theme other than the current one.
        app.touch(at[0] + selector.getWidth() * 0.2f, y, 20);
        // The test method declares no checked exceptions, so an interruption is rethrown as
        // AssertionError to fail the test.
        try {
            Thread.sleep(500); // the theme is applied from a worker thread
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        AppDriver.idle(1000);

        Theme chosen = CurrentThemeStore.getCurrentTheme(app.activity);
        assertNotEquals(before.getName(), chosen.getName());
        assertEquals(chosen.getColor(17), background(app));
        // themeOf must report the same theme as the store, so the activity and the stored choice
        // agree.
        assertEquals(chosen, app.activity.themeOf(app.activity));

        // The first activity is fully torn down before a new one starts, so the colour checked
        // next must come from storage.
        app.controller.pause().stop().destroy();
        AppDriver restarted = new AppDriver();
        assertEquals(chosen.getColor(17), background(restarted));
    }

    @Test
    public void anOpenedSelectorLeftUntouchedClosesAfterItsIdleTime() throws InterruptedException {
        AppDriver app = new AppDriver();
        ThemeSelector2 selector = app.activity.findViewById(R.id.theme_selector);
        int[] at = new int[2];
        selector.getLocationInWindow(at);
        app.touch(at[0] + selector.getWidth() - selector.getHeight() / 2f, at[1] + selector.getHeight() / 2f, 20);
        // The selector expands immediately on touch, so no wait is needed before this check.
        assertTrue(selector.isExpanded());
        // 10.5 s is waited so the idle time is past before the looper runs the close.
        Thread.sleep(10_500); // the idle watcher measures by the wall clock on its own thread
        AppDriver.idle(500);
        assertFalse(selector.isExpanded());
    }
}
