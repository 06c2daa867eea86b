package app.sudoku.layout;

import android.content.Context;
import android.content.SharedPreferences;

import com.drarenex.sudokupro.R;

/**
 * Preferences file utilities for settings relating to showing the board.
 */
public final class LayoutPrefs {

    /**
     * @param context Context from which info can be gained to access the preferences file.
     * @return The board width, null if no setting was set
     */
    public static final Integer getWidth(Context context) {
        // Width and height use separate keys, so either can be unset independently of the other.
        String widthKey = context.getString(R.string.layout_settings_width);
        return getOptionalInt(context, widthKey);
    }

    /**
     * @param context Context from which info can be gained to access the preferences file.
     * @param width The board width, null to remove the setting
     */
    public static final void setWidth(Context context, Integer width) {
        String widthKey = context.getString(R.string.layout_settings_width);
        putOptionalInt(context, widthKey, width);
    }

    /**
     * @param context Context from which info can be gained to access the preferences file.
     * @return The board height, null if no setting was set
     */
    public static final Integer getHeight(Context context) {
        String heightKey = context.getString(R.string.layout_settings_height);
        return getOptionalInt(context, heightKey);
    }

    /**
     * @param context Context from which info can be gained to access the preferences file.
     * @param height The board height, null to remove the setting
     */
    public static final void setHeight(Context context, Integer height) {
        String heightKey = context.getString(R.string.layout_settings_height);
        putOptionalInt(context, heightKey, height);
    }

    /**
     * @param context Context from which info can be gained to access the preferences file.
     * @return The board bias, null if no setting was set
     */
    public static final Float getBoardBias(Context context) {
        String boardBiasKey = context.getString(R.string.layout_settings_board_bias);
        return getOptionalFloat(context, boardBiasKey);
    }

    /**
     * @param context Context from which info can be gained to access the preferences file.
     * @param boardBias The board bias, null to remove the setting
     */
    public static final void setBoardBias(Context context, Float boardBias) {
        String boardBiasKey = context.getString(R.string.layout_settings_board_bias);
        putOptionalFloat(context, boardBiasKey, boardBias);
    }

    /**
     * contains() is checked first so a stored 0 can be told apart from no setting at all; only an
     * absent key yields null.
     */
    private static final Integer getOptionalInt(Context context, String key) {
        SharedPreferences preferences = getPreferences(context);

        // Each key must only ever be written as an int; reading a key that holds another type with
        // getInt throws ClassCastException.
        if (preferences.contains(key))
            return preferences.getInt(key, 0);
        return null;
    }

    private static final void putOptionalInt(Context context, String key, Integer value) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();

        // A null value removes the key instead of storing a default, which makes the matching
        // getter return null again.
        if (value != null) editor.putInt(key, value);
        else editor.remove(key);

        editor.apply();
    }

    /**
     * Same unset-versus-zero distinction as getOptionalInt, for float settings.
     */
    private static final Float getOptionalFloat(Context context, String key) {
        SharedPreferences preferences = getPreferences(context);

        if (preferences.contains(key))
            return preferences.getFloat(key, 0);
        return null;
    }

    private static final void putOptionalFloat(Context context, String key, Float value) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();

        if (value != null) editor.putFloat(key, value);
        else editor.remove(key);
            
        editor.apply();
    }

    private static final SharedPreferences getPreferences(Context context) {
        String fileName = context.getString(R.string.layout_settings_file_key);
        int mode = Context.MODE_PRIVATE;
        return context.getSharedPreferences(fileName, mode);
    }
}
