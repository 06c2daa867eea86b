package app.sudoku.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
    public void booleanSettingDefaultsToTrueAndKeepsWhatIsWritten() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(SettingsPrefs.getBooleanSetting(R.string.settings_audio, context));
        SettingsPrefs.setBooleanSetting(R.string.settings_audio, false, context);
        assertFalse(SettingsPrefs.getBooleanSetting(R.string.settings_audio, context));
        assertTrue(SettingsPrefs.getBooleanSetting(R.string.settings_time_counter, context));
    }

    @Test
    public void layoutValuesAreOptional() {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(LayoutPrefs.getWidth(context));
        LayoutPrefs.setWidth(context, 300);
        LayoutPrefs.setBoardBias(context, 0.25f);
        assertEquals(Integer.valueOf(300), LayoutPrefs.getWidth(context));
        assertEquals(0.25f, LayoutPrefs.getBoardBias(context), 0f);
        LayoutPrefs.setWidth(context, null);
        assertNull(LayoutPrefs.getWidth(context));
    }
}
