/*
 * Robolectric test of stored-setting defaults: with nothing written, a boolean switch setting
 * reads true and the layout width and board bias read as null.
 */
package app.sudoku.layout;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.drarenex.sudokupro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsPrefsTest {

    @Test
    public void switchesDefaultToOnAndTheLayoutToUnset() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(SettingsPrefs.getBooleanSetting(R.string.settings_audio, context));
        // Null, not zero, marks a layout that has never been applied.
        assertNull(LayoutPrefs.getWidth(context));
        assertNull(LayoutPrefs.getBoardBias(context));
    }
}
