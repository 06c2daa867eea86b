package app.sudoku.provider;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

import app.sudoku.AppContract;

public class SudokuContract {
    /**
     * Used only in the MIME type strings below; CONTENT_URI is built from AppContract.CONTENT_URI
     * instead. For example, CONTENT_TYPE becomes
     * "vnd.android.cursor.dir/com.example.sudokupro/sudoku".
     */
    public static final String AUTHORITY = "sudokupro";

    // Class that models rows of the sudoku database table.
    public static final class SudokuEntry implements BaseColumns {

        // MIME type for the entire table rows.
        public static final String CONTENT_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/com.example." + AUTHORITY +
                        "/sudoku";

        // MIME type for a single row of the table.
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/com.example." + AUTHORITY +
                        "/sudoku";

        // URI for querying the entire table.
        public static final Uri CONTENT_URI = AppContract.CONTENT_URI.buildUpon()
                .appendPath("sudoku").build();

        // Table name.
        public static final String TABLE_NAME = "sudoku";

        // String representation of the sudoku.
        public static final String SUDOKU_STRING = "sudoku_string";

        // Difficulty of the corresponding sudoku entry.
        public static final String DIFFICULTY = "difficulty";
    }

}
