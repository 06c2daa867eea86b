package app.sudoku.themedb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.sudoku.theme.Theme;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

/**
 * Object for interfacing with the theme database.
 */
public class ThemeRepository {
    /**
     * Content Uri of the theme database table.
     */
    private static final Uri THEME_URI = ThemeContract.CONTENT_URI;

    /**
     * @param themeId Theme id of the theme to disallow.
     * @param context Context from which info can be gained to access the database.
     */
    public static void disallowTheme(int themeId, Context context) {
        // The row is matched by _ID; the values set allowed to 0.
        ContentValues values = makeDisallowedValues(themeId);
        context.getContentResolver().update(THEME_URI, values, ThemeContract._ID + " = ?",
                new String[]{String.valueOf(themeId)});
    }

    /**
     * @param themeId Theme id of the theme to allow.
     * @param context Context from which info can be gained to access the database.
     */
    public static void allowTheme(int themeId, Context context) {
        ContentValues values = makeAllowedValues(themeId);
        context.getContentResolver().update(THEME_URI, values, ThemeContract._ID + " = ?",
                new String[]{String.valueOf(themeId)});
    }

    /**
     * @param themes List of themes we want to filter.
     * @param context Context from which info can be gained to access the database.
     * @return a list whose only elements are themes that are allowed. Themes not yet present in
     * the table are inserted as allowed.
     */
    public static List<Theme> filterAllowedThemes(List<Theme> themes, Context context) {
        // Keeps the input order. Each theme costs one existence query and, if the row exists, one
        // more allowed query.
        List<Theme> filteredThemes = new ArrayList<>();
        for (Theme theme : themes) {
            int themeId = theme.getId();
            // The first time a theme is seen, it is registered as allowed, so new themes default
            // to allowed and later calls find the row.
            if (!themeExists(themeId, context)){
                // Theme is not registered yet. Register it as allowed and include it.
                insertAllowedRow(themeId, context);
                filteredThemes.add(theme);
            } else if (queryAllowed(themeId, context)){
                // Else, only allow allowed themes.
                filteredThemes.add(theme);
            }
        }
        return filteredThemes;
    }

    /**
     * @param themeId Theme to be queried.
     * @param context Context from which info can be gained to access the database.
     * @return Whether themeId is allowed.
     */
    public static boolean isThemeAllowed(int themeId, Context context) {

        // Unlike filterAllowedThemes, an unknown id is not registered here but rejected with
        // InvalidParameterException.
        if (!themeExists(themeId, context))
            throw new InvalidParameterException("Theme with id " + themeId + " is not present.");

        return queryAllowed(themeId, context);
    }

    /**
     * Insert a new item into the table with id themeId and allow set as true.
     * @param themeId Theme id of the theme to insert.
     * @param context Context from which info can be gained to access the database.
     */
    private static void insertAllowedRow(int themeId, Context context) {
        ContentValues values = makeAllowedValues(themeId);
        context.getContentResolver().insert(THEME_URI, values);
    }

    /**
     * @param themeId Theme id of the theme to be queried.
     * @param context Context from which info can be gained to access the database.
     * @return Whether the theme with themeId is allowed. If not present, the theme is considered
     * not allowed.
     */
    private static boolean queryAllowed(int themeId, Context context) {
        Cursor cursor = context.getContentResolver().query(
                THEME_URI,
                new String[]{ThemeContract.ALLOWED_COLUMN},
                ThemeContract._ID + " = ?",
                new String[]{String.valueOf(themeId)},
                null
        );

        // No matching row reads as not allowed.
        if (!cursor.moveToFirst())
            return false;

        int allowed = cursor.getInt(0);
        cursor.close();
        // Any nonzero stored value counts as allowed, not only 1.
        return allowed != 0;
    }

    /**
     * @param themeId Theme id of theme to be queried.
     * @param context Context from which info can be gained to access the database.
     * @return Whether the row with themeId is present in the database table.
     */
    private static boolean themeExists(int themeId, Context context) {
        // A null projection fetches all columns; only whether a row exists is used.
        Cursor cursor = context.getContentResolver().query(
                THEME_URI,
                null,
                ThemeContract._ID + " = ?",
                new String[]{String.valueOf(themeId)},
                null
        );

        boolean exists = cursor.moveToFirst();
        cursor.close();
        return exists;
    }

    /**
     * @param themeId Theme id of theme for which we create.
     * @return ContentValues object of themeId with allowed field set as 1, which corresponds to
     * allowed.
     */
    private static ContentValues makeAllowedValues(int themeId) {
        ContentValues values = new ContentValues();
        // _ID is included so the same values serve both inserting a new row and updating an
        // existing one.
        values.put(ThemeContract._ID, themeId);
        values.put(ThemeContract.ALLOWED_COLUMN, 1);
        return values;
    }

    /**
     * @param themeId Theme id of the theme for which we create.
     * @return ContentValues object of themeId with allowed field set as 0, which corresponds to
     * disallowed.
     */
    private static ContentValues makeDisallowedValues(int themeId) {
        ContentValues values = new ContentValues();
        values.put(ThemeContract._ID, themeId);
        values.put(ThemeContract.ALLOWED_COLUMN, 0);
        return values;
    }
}
