package app.sudoku.themeprefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.drarenex.sudokupro.R;

import app.sudoku.theme.Theme;
import app.sudoku.theme.ThemeLibrary;

import java.util.List;

/**
 * Object for getting the current theme that is shared among most of the activities.
 */
public final class CurrentThemeStore {

    /**
     * @param context Context from which info can be gained to access the preferences file.
     * @return Name of the current theme.
     */
    public static final String getThemeName(Context context) {
        SharedPreferences preferences = getPreferences(context);
        String key = context.getString(R.string.theme_name_key);
        String defaultTheme = context.getString(R.string.default_theme_name);
        String themeName = preferences.getString(key, defaultTheme);
        // Falls back to the default name if the stored value comes back null.
        return themeName != null ? themeName : defaultTheme;
    }

    /**
     * @param context Context from which info can be gained to access the preferences file.
     * @param themeName Name of the current theme.
     */
    public static final void setThemeName(Context context, String themeName) {
        SharedPreferences preferences = getPreferences(context);
        String key = context.getString(R.string.theme_name_key);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, themeName);
        editor.apply();
    }

    /**
     * @param context Context from which info can be gained to access the preferences file.
     * @return Current theme object shared among activities. The fallback theme is theme of index 6.
     */
    public static final Theme getCurrentTheme(Context context) {
        String themeName = getThemeName(context);
        List<Theme> themes = ThemeLibrary.getAllThemes(context);
        for (Theme theme : themes){
            // Names are compared exactly, including case.
            if (themeName.equals(theme.getName()))
                return theme;
        }
        // A stored name with no matching theme falls back to index 6, so getAllThemes must return
        // at least seven themes or this throws IndexOutOfBoundsException.
        return themes.get(6);
    }

    private static final SharedPreferences getPreferences(Context context) {
        String fileName = context.getString(R.string.theme_name_file_key);
        int mode = Context.MODE_PRIVATE;
        return context.getSharedPreferences(fileName, mode);
    }
}
