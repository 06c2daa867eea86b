package app.sudoku.firstlaunch;

import android.content.Context;
import android.content.SharedPreferences;

import com.drarenex.sudokupro.R;

/**
 * Preferences file utilities for initialization states that relate to the current database used.
 */
public final class FirstInitPrefs {

    /**
     * @param context Context from which info can be gained to access the preferences file.
     * @return Whether the first initialization has already been marked.
     */
    public static final boolean isFirstInit(Context context) {
        SharedPreferences preferences = getPreferences(context);
        String firstInitKey = context.getString(R.string.first_init_key);
        return preferences.getBoolean(firstInitKey, false);
    }

    /**
     * @param context Context from which info can be gained to access the preferences file.
     * @return Number of times the initialization count has been incremented, 0 if never.
     */
    public static final int getInitCount(Context context) {
        SharedPreferences preferences = getPreferences(context);
        String initCountKey = context.getString(R.string.init_count);
        return preferences.getInt(initCountKey, 0);
    }

    /**
     * Marks that the current database and application versions have been initialized.
     * @param context Context from which info can be gained to access the preferences file.
     */
    public static final void markFirstInit(Context context) {
        // apply() updates the in-memory value at once and writes to disk in the background, so an
        // immediate isFirstInit call already sees true.
        SharedPreferences preferences = getPreferences(context);
        String firstInitKey = context.getString(R.string.first_init_key);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(firstInitKey, true);
        editor.apply();
    }

    /**
     * Increments the number of times the current database and application versions have been
     * initialized.
     * @param context Context from which info can be gained to access the preferences file.
     */
    public static final void incrementInitCount(Context context) {
        SharedPreferences preferences = getPreferences(context);
        String initCountKey = context.getString(R.string.init_count);
        // Builds on the stored value; an unset count reads as 0, so the first call stores 1.
        int newInitCount = getInitCount(context) + 1;

        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(initCountKey, newInitCount);
        editor.apply();
    }

    /**
     * All four methods share this one private file, named by a string resource.
     */
    private static final SharedPreferences getPreferences(Context context) {
        String fileName = context.getString(R.string.first_init_file_key);
        int mode = Context.MODE_PRIVATE;
        return context.getSharedPreferences(fileName, mode);
    }

}
