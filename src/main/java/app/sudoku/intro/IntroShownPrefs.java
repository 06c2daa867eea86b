package app.sudoku.intro;

import android.content.Context;
import android.content.SharedPreferences;

import com.drarenex.sudokupro.R;

/**
 * Preferences file utility for tracking which intros have been shown.
 */
public final class IntroShownPrefs {

    /**
     * @param key Intro key from which to get data.
     * @param context Context from which info can be gained to access the preferences file.
     * @return Whether the intro for key has been shown.
     */
    public static final boolean isIntroShown(String key, Context context) {
        SharedPreferences preferences = getPreferences(context);
        // Stored as an int flag; only 1 counts as shown, and any other stored value reads as not
        // shown.
        return preferences.getInt(key, 0) == 1;
    }

    /**
     * @param key Intro key setting to change.
     * @param isShown Whether the intro for key has been shown.
     * @param context Context from which info can be gained to access the preferences file.
     */
    public static final void setIntroShown(String key, boolean isShown, Context context) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();

        if (isShown)
            editor.putInt(key, 1);
        else
            editor.putInt(key, 0);

        // commit() writes synchronously before returning, unlike the apply() used by some other
        // preference files.
        editor.commit();
    }

    private static final SharedPreferences getPreferences(Context context) {
        String fileName = context.getString(R.string.shown_intros_file_key);
        int mode = Context.MODE_PRIVATE;
        return context.getSharedPreferences(fileName, mode);
    }
}
