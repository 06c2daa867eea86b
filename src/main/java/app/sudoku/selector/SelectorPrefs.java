/*
 * Stores integer selector values in one private preferences file, each under a key string looked
 * up from a string resource id. A key that was never written reads back as 0.
 */
package app.sudoku.selector;

import android.content.Context;
import android.content.SharedPreferences;

import com.drarenex.sudokupro.R;

public final class SelectorPrefs {

    /**
     * Resolves keyId to its key string first; a key never written returns 0.
     */
    public static final int getSelector(int keyId, Context context) {
        SharedPreferences preferences = getPreferences(context);
        String key = context.getString(keyId);
        return preferences.getInt(key, 0);
    }

    public static final void setSelector(int keyId, int selector, Context context) {
        SharedPreferences preferences = getPreferences(context);
        String key = context.getString(keyId);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, selector);
        // commit blocks until the value is written to disk, unlike apply.
        editor.commit();
    }

    private static final SharedPreferences getPreferences(Context context) {
        String fileName = context.getString(R.string.selector_file_key);
        int mode = Context.MODE_PRIVATE;
        return context.getSharedPreferences(fileName, mode);
    }
}
