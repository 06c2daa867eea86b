package app.sudoku.layout;

import android.content.Context;
import android.content.SharedPreferences;

import com.drarenex.sudokupro.R;

/**
 * Preferences file utilities for user settings that relate to preferences.
 */
public final class SettingsPrefs {

    /**
     * @param settingId Setting for which to retrieve the value.
     * @param context Context from which info can be gained to access the preferences file.
     * @return value for settingId.
     */
    public static final boolean getBooleanSetting(int settingId, Context context) {
        SharedPreferences preferences = getPreferences(context);
        // settingId is a string resource id; its text is the preference key.
        String settingIdString = context.getString(settingId);
        // Default is true, so every boolean setting counts as enabled until it is explicitly
        // turned off.
        return preferences.getBoolean(settingIdString, true);
    }

    /**
     * @param settingId Setting that will be changed.
     * @param value new value of settingId.
     * @param context Context from which info can be gained to access the preferences file.
     */
    public static final void setBooleanSetting(int settingId, boolean value, Context context) {
        SharedPreferences preferences = getPreferences(context);
        String settingIdString = context.getString(settingId);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(settingIdString, value);
        // commit() blocks until the value is written.
        editor.commit();
    }

    private static final SharedPreferences getPreferences(Context context) {
        String fileName = context.getString(R.string.settings_file_key);
        int mode = Context.MODE_PRIVATE;
        return context.getSharedPreferences(fileName, mode);
    }
}
