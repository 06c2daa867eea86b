package app.sudoku.themedb;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

import app.sudoku.AppContract;

/**
 * Contract for the theme database table.
 */
public class ThemeContract implements BaseColumns {

    // MIME type for a the whole table within the database.
    public static final String CONTENT_TYPE =
            ContentResolver.CURSOR_DIR_BASE_TYPE + "/com.example.sudokupro/theme";

    // MIME type for a single row of the table within the database
    public static final String CONTENT_ITEM_TYPE =
            ContentResolver.CURSOR_ITEM_BASE_TYPE + "/com.example.sudokupro/theme";

    // URI for the database table.
    public static final Uri CONTENT_URI =
            AppContract.CONTENT_URI.buildUpon().appendPath("theme").build();

    // Theme table name.
    public static final String TABLE_NAME = "theme";

    // Theme table URI table path.
    public static final String PATH = TABLE_NAME;

    // Column indicating whether a theme is allowed: 1 for allowed, 0 for disallowed.
    public static final String ALLOWED_COLUMN = "allowed";
}
