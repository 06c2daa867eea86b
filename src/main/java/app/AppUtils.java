/*
 * Static helpers over the app's private variables preferences file, the difficulty selector and
 * unit conversion. saveLastClosedTimestamp and getLastClosedTimestamp go through getPreferences
 * with the same string-resource key, so they share one stored long. The difficulty is derived from
 * the selector index that SelectorPrefs keeps.
 */
package app;

import android.content.Context;
import android.content.SharedPreferences;

import com.drarenex.sudokupro.R;

import app.sudoku.selector.SelectorPrefs;
import app.sudoku.grading.Difficulty;
import app.view.ViewUtils;

/**
 * Widely used helpers like:
 * <ul><li>{@link #pixelsToDp(float, Context)}</li>
 * <li>{@link #getLastClosedTimestamp(Context)}</li></ul>
 */
public final class AppUtils {
    /**
     * Delegates to ViewUtils.dpToPx, and pixelsToDp is its inverse.
     */
    public static final float dpToPixels(float dp, Context appContext) {
        return ViewUtils.dpToPx(dp, appContext);
    }

    /**
     * @return The time this app was closed or 0 if never closed before.
     */
    public static final long getLastClosedTimestamp(Context appContext) {
        SharedPreferences preferences = getPreferences(appContext);

        String key = appContext
                .getString(R.string.app_last_closed_timestamp);
        // getLong widens this int default to long, so a missing key yields 0L.
        int default_value = 0;

        return preferences
                .getLong(key, default_value);
    }

    public static final String getGooglePlayPackage(Context context) {
        return context.getString(R.string.google_play_package);
    }


    public static final Difficulty getDifficulty(Context appContext) {
        // Indices 0 to 5 map in order from VERY_EASY to TOO_HARD, and any other index, such as 6
        // or -1, yields NONE.
        int selected = SelectorPrefs
                .getSelector(R.string.selector_difficulty, appContext);

        if (selected == 0) {
            return Difficulty.VERY_EASY;
        } else if (selected == 1) {
            return Difficulty.EASY;
        } else if (selected == 2) {
            return Difficulty.MEDIUM;
        } else if (selected == 3) {
            return Difficulty.HARD;
        } else if (selected == 4) {
            return Difficulty.VERY_HARD;
        } else if (selected == 5) {
            return Difficulty.TOO_HARD;
        } else {
            return Difficulty.NONE;
        }
    }


    private static final String getPreferencesFileKey(Context appContext) {
        return appContext.getString(R.string.variables_file_key);
    }

    /**
     * @return the private variables file shared preferences.
     */
    private static final SharedPreferences getPreferences(Context appContext) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return appContext.getSharedPreferences(getPreferencesFileKey(appContext),
                Context.MODE_PRIVATE);
    }

    public static final float pixelsToDp(float px, Context appContext) {
        return ViewUtils.pxToDp(px, appContext);
    }

    public static final void saveLastClosedTimestamp(Context appContext) {
        SharedPreferences preferences = getPreferences(appContext);

        String key = appContext.getString(R.string.app_last_closed_timestamp);

        // These are wall-clock milliseconds, the same unit that getLastClosedTimestamp returns.
        long value = System.currentTimeMillis();

        // commit writes synchronously, so the value is stored before this method returns, unlike
        // apply.
        preferences.edit()
                .putLong(key, value)
                .commit();
    }
}
