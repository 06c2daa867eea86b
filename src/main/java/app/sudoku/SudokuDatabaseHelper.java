/*
 * Opens the app's SQLite database through SQLiteOpenHelper and, when the database is first
 * created, builds the unfinished, sudoku, theme and times tables. The sudoku table is seeded once
 * from five string-array resources, one for each difficulty index from 0 to 4, which is why the
 * helper keeps the Context it was built with. All statements run on the SQLiteDatabase that
 * SQLiteOpenHelper passes in.
 */
package app.sudoku;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.drarenex.sudokupro.R;

import java.security.InvalidParameterException;

public final class SudokuDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "ExampleSudoku.db";

    /**
     * Used only to read the seed string arrays in getInitialSudokus.
     */
    private Context mContext;

    /**
     * SQLiteOpenHelper calls onCreate when the database file does not exist, and onUpgrade when
     * the stored version is lower than this value.
     */
    private static final int DATABASE_VERSION = 1;

    public SudokuDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.mContext = context;
    }

    /**
     * SQLite rejects ADD COLUMN for a column that already exists, so this must only run on a times
     * table that lacks all four columns. DEFAULT 0 fills in the rows already present.
     */
    private final void addTimesColumns(SQLiteDatabase db) {
        String[] commands = {
                "ALTER TABLE times ADD COLUMN digit_highlight INTEGER NOT NULL DEFAULT 0;",
                "ALTER TABLE times ADD COLUMN remaining_digit_count INTEGER NOT NULL DEFAULT 0;",
                "ALTER TABLE times ADD COLUMN automatic_pencil_removal INTEGER NOT NULL DEFAULT 0;",
                "ALTER TABLE times ADD COLUMN validation INTEGER NOT NULL DEFAULT 0;"
        };

        for (String command : commands) {
            db.execSQL(command);
        }
    }

    /**
     * Adds the same four columns to the unfinished table, under the same precondition as
     * addTimesColumns.
     */
    private final void addUnfinishedColumns(SQLiteDatabase db) {
        String[] commands = {
                "ALTER TABLE unfinished ADD COLUMN digit_highlight INTEGER NOT NULL DEFAULT 0;",
                "ALTER TABLE unfinished ADD COLUMN remaining_digit_count INTEGER NOT NULL DEFAULT 0;",
                "ALTER TABLE unfinished ADD COLUMN automatic_pencil_removal INTEGER NOT NULL DEFAULT 0;",
                "ALTER TABLE unfinished ADD COLUMN validation INTEGER NOT NULL DEFAULT 0;"
        };

        for (String command : commands) {
            db.execSQL(command);
        }
    }

    private final String[] getInitialSudokus(int difficulty) {
        int resourceId;

        if (difficulty == 0) {
            resourceId = R.array.initial_sudokus_beginner;
        } else if (difficulty == 1) {
            resourceId = R.array.initial_sudokus_easy;
        } else if (difficulty == 2) {
            resourceId = R.array.initial_sudokus_medium;
        } else if (difficulty == 3) {
            resourceId = R.array.initial_sudokus_hard;
        } else if (difficulty == 4) {
            resourceId = R.array.initial_sudokus_extreme;
        } else {
            // Any index outside 0 to 4, such as 5, fails here instead of reading some other array.
            throw new InvalidParameterException("No such difficulty: " + difficulty + ".");
        }

        return this.mContext.getResources().getStringArray(resourceId);
    }

    private final void insertInitialSudokus(SQLiteDatabase db) {
        int minimumDifficulty = 0;
        int maximumDifficulty = 4;

        // These bounds must stay inside the range that getInitialSudokus accepts, or seeding
        // throws.
        for (int i = minimumDifficulty; i <= maximumDifficulty; i++) {
            String[] sudokusToInsert = this.getInitialSudokus(i);

            for (String sudoku : sudokusToInsert) {
                String command = "INSERT INTO sudoku (sudoku_string, difficulty) VALUES (?, ?);";
                // Bound parameters carry the puzzle text and the difficulty index. Because
                // sudoku_string is the primary key, a puzzle that repeats in any of the arrays
                // makes this insert fail.
                db.execSQL(command, new Object[]{sudoku, i});
            }
        }
    }

    private final boolean isSudokuTableEmpty(SQLiteDatabase db) {
        final String SQL_SELECT_ALL = "SELECT * FROM sudoku";

        // try-with-resources closes the cursor once the count has been read.
        try (Cursor cursor = db.rawQuery(SQL_SELECT_ALL, null)) {
            return cursor.getCount() == 0;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // difficulty is the primary key, so the table holds at most one unfinished game per
        // difficulty.
        final String SQL_CREATE_UNFINISHED = "CREATE TABLE IF NOT EXISTS unfinished ("
                + "difficulty TEXT NOT NULL PRIMARY KEY, "
                + "sudoku_state TEXT NOT NULL, "
                + "time_started INTEGER NOT NULL, "
                + "time_paused INTEGER, "
                + "duration INTEGER NOT NULL, "
                + "digit_highlight INTEGER NOT NULL DEFAULT 0, "
                + "remaining_digit_count INTEGER NOT NULL DEFAULT 0, "
                + "automatic_pencil_removal INTEGER NOT NULL DEFAULT 0, "
                + "validation INTEGER NOT NULL DEFAULT 0"
                + ");";
        db.execSQL(SQL_CREATE_UNFINISHED);


        final String SQL_CREATE_SUDOKU = "CREATE TABLE IF NOT EXISTS  sudoku ("
                + "sudoku_string TEXT PRIMARY KEY, "
                + "difficulty INTEGER NOT NULL"
                + ");";
        db.execSQL(SQL_CREATE_SUDOKU);

        // Seeding runs only when the table is empty, so running onCreate on a database that
        // already has puzzles inserts nothing.
        if (this.isSudokuTableEmpty(db)) {
            this.insertInitialSudokus(db);
        }

        final String SQL_CREATE_THEME = "CREATE TABLE IF NOT EXISTS theme ("
                + "_id INTEGER PRIMARY KEY, "
                + "allowed INTEGER NOT NULL "
                + ");";
        db.execSQL(SQL_CREATE_THEME);

        // Unlike rows in unfinished, each row here gets its own _id, so several finished games can
        // share a difficulty.
        final String SQL_CREATE_TIMES = "CREATE TABLE IF NOT EXISTS times ("
                + "_id INTEGER PRIMARY KEY, "

                + "difficulty TEXT NOT NULL, "
                + "time_ended INTEGER NOT NULL, "
                + "duration INTEGER NOT NULL, "
                + "digit_highlight INTEGER NOT NULL DEFAULT 0, "
                + "remaining_digit_count INTEGER NOT NULL DEFAULT 0, "
                + "automatic_pencil_removal INTEGER NOT NULL DEFAULT 0, "
                + "validation INTEGER NOT NULL DEFAULT 0"
                + ");";
        db.execSQL(SQL_CREATE_TIMES);

        // Passes 1 as the old version, so any step onUpgrade takes for versions above 1 also runs
        // on a newly created database.
        onUpgrade(db, 1, DATABASE_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
