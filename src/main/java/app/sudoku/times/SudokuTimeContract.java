package app.sudoku.times;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

import app.sudoku.AppContract;

/**
 * Contract for the times database table.
 */
public class SudokuTimeContract implements BaseColumns {

    // MIME type for a the whole table within the database.
    public static final String CONTENT_TYPE =
            ContentResolver.CURSOR_DIR_BASE_TYPE + "/com.example.sudokupro/times";

    // MIME type for a single row of the table within the database
    public static final String CONTENT_ITEM_TYPE =
            ContentResolver.CURSOR_ITEM_BASE_TYPE + "/com.example.sudokupro/times";

    // URI for the database table.
    public static final Uri CONTENT_URI =
            AppContract.CONTENT_URI.buildUpon().appendPath("times").build();

    // Times table name.
    public static final String TABLE_NAME = "times";

    // Times table URI table path.
    public static final String PATH = TABLE_NAME;

    // Column for the difficulty of the Sudoku that generated the times
    public static final String DIFFICULTY = "difficulty";

    // Column for the time when the game was won
    public static final String TIME_ENDED = "time_ended";

    // Column for the duration of how long the game took whose game is won
    public static final String DURATION = "duration";

    // Column for whether the digit highlight feature was used in a winning game
    public static final String DIGIT_HIGHLIGHT = "digit_highlight";

    // Column for whether the remaining digit count was used in a winning game
    public static final String REMAINING_DIGIT_COUNT = "remaining_digit_count";

    // Column for whether Automatic Pencil Removal was used in a winning game
    public static final String AUTOMATIC_PENCIL_REMOVAL = "automatic_pencil_removal";

    // Column for whether the validation button was used in a winning game
    public static final String VALIDATION = "validation";
}
