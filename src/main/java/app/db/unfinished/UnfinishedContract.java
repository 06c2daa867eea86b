/*
 * Names the unfinished-games table, its columns, its MIME types and its content URI.
 * UnfinishedSudoku uses these names to read cursor rows and build ContentValues. The repository
 * uses them to query, update and delete rows by the difficulty column.
 */
package app.db.unfinished;

import android.net.Uri;
import android.provider.BaseColumns;

import app.sudoku.AppContract;

public class UnfinishedContract {

    /**
     * Holds the same value as UnfinishedEntry.tableName.
     */
    public static final String tableName = "unfinished";

    public static final class UnfinishedEntry implements BaseColumns {

        public static final String tableName = "unfinished";

        public static final String digitHighlight = "digit_highlight";

        /**
         * MIME type for a result that can hold many unfinished rows.
         */
        public static final String contentDirType = "vnd.android.cursor.dir/com.example.sudokupro/" + tableName;

        /**
         * MIME type for a single unfinished row.
         */
        public static final String contentItemType = "vnd.android.cursor.item/com.example.sudokupro/" + tableName;

        /**
         * Appends the table name as one path segment to AppContract.CONTENT_URI; every resolver
         * call in the repository targets this URI.
         */
        public static final Uri contentUri = AppContract.CONTENT_URI.buildUpon().appendPath(tableName).build();

        /**
         * Rows are looked up by this column, filled from Difficulty.toString().
         */
        public static final String difficulty = "difficulty";

        public static final String sudokuState = "sudoku_state";

        public static final String timeStarted = "time_started";

        public static final String timePaused = "time_paused";

        public static final String duration = "duration";

        public static final String remainingDigitCount = "remaining_digit_count";

        public static final String automaticPencilRemoval = "automatic_pencil_removal";

        public static final String validation = "validation";

    }

}
