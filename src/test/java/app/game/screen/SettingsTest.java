/*
 * Robolectric tests of the settings screens: switch values written to SettingsPrefs and followed
 * by a new game, and the board layout editor whose applied width is stored in LayoutPrefs. Helpers
 * open a screen and wait, go back and wait, and drag a slider from its thumb to the middle. Each
 * test walks main screen, settings hub and sub-screen in order, and back again, before starting a
 * game.
 */
package app.game.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.sudoku.layout.LayoutPrefs;
import app.sudoku.layout.SettingsPrefs;

import com.drarenex.sudokupro.R;
import com.drarenex.sudokupro.view.digitselection.DigitSelectionView;
import com.drarenex.sudokupro.view.slider.Slider;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest {

    private final AppDriver app = new AppDriver();

    /**
     * Every screen change is followed by a fixed wait so that views from the new screen exist
     * before they are looked up.
     */
    private void open(int button) {
        app.tap(button);
        AppDriver.idle(1500);
    }

    /** Settings, Board layout, and the slider dragged from its start to the middle. */
    private Slider openBoardLayoutAndDrag(int slider) {
        // Waits again after opening the layout screen so the sliders are measured before their
        // bounds are read.
        open(R.id.settings_button);
        open(R.id.settings_sudoku_layout);
        AppDriver.idle(1000);
        // With no layout stored the slider starts at 0, which the drag below relies on to begin
        // from the left.
        assertEquals(0f, ((Slider) app.activity.findViewById(slider)).getValue(), 0f);
        return dragToTheMiddle(slider);
    }

    private Slider dragToTheMiddle(int id) {
        Slider slider = app.activity.findViewById(id);
        // thumbX divided by the width gives the thumb's position as a fraction, so the swipe
        // starts on the thumb and ends at 0.5 of the width.
        app.swipe(slider, slider.getBounds().thumbX() / slider.getWidth(), 0.5f);
        return slider;
    }

    private void back() {
        app.activity.onBackPressed();
        AppDriver.idle(1500);
    }

    @Test
    public void aFlippedSwitchIsStoredAndFollowedByTheNextGame() throws Exception {
        open(R.id.settings_button);
        open(R.id.settings_controls_button);
        // The two switches live on different sub-screens, so the test goes back to the hub between
        // them.
        app.tap(R.id.show_remaining_digits_switch);
        back();
        open(R.id.settings_gameplay_button);
        app.tap(R.id.time_counter_switch);
        back();
        open(R.id.settings_controls_button);
        assertFalse(SettingsPrefs.getBooleanSetting(R.string.settings_show_remaining_digits, app.activity));
        assertFalse(SettingsPrefs.getBooleanSetting(R.string.settings_time_counter, app.activity));
        // Audio was never touched and still reads true, showing that only the flipped switches
        // changed.
        assertTrue(SettingsPrefs.getBooleanSetting(R.string.settings_audio, app.activity));
        back();
        back();

        open(R.id.main_start_game_button);
        DigitSelectionView digits = app.activity.findViewById(R.id.digit_selection_view);
        // The remaining-digits flag is a private field, so it is read by reflection on the live
        // view.
        Field shown = DigitSelectionView.class.getDeclaredField("showRemainingDigits");
        shown.setAccessible(true);
        assertFalse(shown.getBoolean(digits));
        View timer = app.activity.findViewById(R.id.time_counter);
        // A timer that is hidden or fully transparent both count as not shown.
        assertFalse(timer.getVisibility() == View.VISIBLE && timer.getAlpha() > 0);
        assertNotNull(app.board().getState());
    }

    @Test
    public void theAppliedLayoutIsStoredAndUsedByTheGame() {
        Slider width = openBoardLayoutAndDrag(R.id.width_slider);
        // A tolerance of 0.1 allows for the drag landing slightly off centre.
        assertEquals(0.5f, width.getValue(), 0.1f);
        dragToTheMiddle(R.id.height_slider);
        app.tap(R.id.apply_button);
        AppDriver.idle(2000);
        // Applying stores the width; a null would mean the layout is still unset.
        Integer stored = LayoutPrefs.getWidth(app.activity);
        assertNotNull(stored);
        back();
        back();

        open(R.id.main_start_game_button);
        View root = app.activity.findViewById(R.id.root_constraint_layout);
        // The game's root takes exactly the stored width, so it differs from the full ui_bounds
        // width, and the board must still end above the controls.
        assertEquals((int) stored, root.getWidth());
        assertNotEquals(root.getWidth(), app.activity.findViewById(R.id.ui_bounds).getWidth());
        assertTrue(app.board().getBottom() <= app.activity.findViewById(R.id.game_controls).getTop());
    }

    @Test
    public void cancelLeavesTheStoredLayoutAndGoesBackToTheHub() {
        openBoardLayoutAndDrag(R.id.width_slider);
        app.tap(R.id.cancel_button);
        AppDriver.idle(2000);
        // Cancel writes nothing, so the width stays null; no prompt appears and the hub is shown
        // again.
        assertEquals(null, LayoutPrefs.getWidth(app.activity));
        assertFalse(app.activity.findViewById(R.id.prompt_view).isShown());
        assertTrue(app.activity.findViewById(R.id.settings_sudoku_layout).isShown());
    }
}
