package app.db.unfinished;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.sudoku.grading.Difficulty;

/**
 * Static access to the unfinished table through the content resolver. Save updates an existing row
 * for a difficulty instead of adding a second one.
 */
public final class UnfinishedSudokuRepository {

    /**
     * Deletes the unfinished sudoku from the database for the sudoku being of the provided
     * difficulty.
     *
     * @param context         the context
     * @param sudokuDifficulty the difficulty to seek
     */
    public static final void deleteByDifficulty(Context context, Difficulty sudokuDifficulty) {
        context.getContentResolver().delete(
                UnfinishedContract.UnfinishedEntry.contentUri,
                UnfinishedContract.UnfinishedEntry.difficulty + " = ?",
                new String[]{sudokuDifficulty.toString()}
        );
    }

    /**
     * Checks if an unfinished sudoku for the provided difficulty exists
     *
     * @param context         the context
     * @param sudokuDifficulty find the provided difficulty
     * @return true if exists
     */
    private static final boolean exists(Context context, Difficulty sudokuDifficulty) {
        // Loads and parses the whole row. A row whose board does not parse counts as absent, so
        // save then inserts rather than updates.
        UnfinishedSudoku unfinishedSudoku = findByDifficulty(context, sudokuDifficulty);
        return unfinishedSudoku != null;
    }

    /**
     * Finds the sudoku for the provided difficulty
     *
     * @param context         the context
     * @param sudokuDifficulty the difficulty
     * @return the unfinished sudoku or null
     */
    public static final UnfinishedSudoku findByDifficulty(Context context, Difficulty sudokuDifficulty) {
        Cursor cursor = context.getContentResolver().query(
                UnfinishedContract.UnfinishedEntry.contentUri,
                null,
                UnfinishedContract.UnfinishedEntry.difficulty + " = ?",
                new String[]{sudokuDifficulty.toString()},
                null
        );
        // No cursor, or no matching row, means no saved game.
        if (cursor == null || !cursor.moveToFirst()) {
            if (cursor != null) cursor.close();
            return null;
        }
        // fromCursor closes the cursor.
        return UnfinishedSudoku.fromCursor(cursor);
    }

    /**
     * Inserts the provided unfinished sudoku in the database
     *
     * @param context          the context
     * @param unfinishedSudoku the unfinished sudoku to insert
     */
    private static final void insert(Context context, UnfinishedSudoku unfinishedSudoku) {
        String sudokuState = unfinishedSudoku.getPlayableSudoku().toString();
        String difficulty = unfinishedSudoku.getDifficulty().toString();
        long duration = unfinishedSudoku.getDuration();
        ContentValues contentValues = new ContentValues();
        contentValues.put(UnfinishedContract.UnfinishedEntry.difficulty, difficulty);
        contentValues.put(UnfinishedContract.UnfinishedEntry.sudokuState, sudokuState);
        // The start time is always the moment of insertion; the object's own start time is not
        // used.
        contentValues.put(UnfinishedContract.UnfinishedEntry.timeStarted, System.currentTimeMillis());
        // An unknown duration (-1) is stored as 0.
        contentValues.put(UnfinishedContract.UnfinishedEntry.duration, duration < 0 ? 0 : duration);
        contentValues.put(UnfinishedContract.UnfinishedEntry.digitHighlight, unfinishedSudoku.isDigitHighlight());
        contentValues.put(UnfinishedContract.UnfinishedEntry.automaticPencilRemoval, unfinishedSudoku.isAutomaticPencilRemoval());
        contentValues.put(UnfinishedContract.UnfinishedEntry.remainingDigitCount, unfinishedSudoku.isRemainingDigitCount());
        contentValues.put(UnfinishedContract.UnfinishedEntry.validation, unfinishedSudoku.isValidation());

        context.getContentResolver().insert(
                UnfinishedContract.UnfinishedEntry.contentUri,
                contentValues
        );
    }

    /**
     * Saves the unfinished sudoku.
     * If a sudoku already exists, will be just updated
     * If not, will be inserted
     *
     * @param context          the context
     * @param unfinishedSudoku the unfinished sudoku to save
     */
    public static final void save(Context context, UnfinishedSudoku unfinishedSudoku) {
        // Games without a difficulty are never stored, because difficulty is the only key for
        // finding the row again.
        if (unfinishedSudoku.getDifficulty() == Difficulty.NONE) {
            return;
        }

        boolean exists = exists(context, unfinishedSudoku.getDifficulty());

        if (exists) {
            update(context, unfinishedSudoku);
        } else {
            insert(context, unfinishedSudoku);
        }
    }

    /**
     * Enables validation for the unfinished sudoku of the provided difficulty and updates it,
     * which also stores the current time as its paused time
     *
     * @param context         the context
     * @param sudokuDifficulty the difficulty to seek
     */
    public static final void pauseByDifficulty(Context context, Difficulty sudokuDifficulty) {
        // Forcing validation on makes it persist, and update also stamps the paused time.
        UnfinishedSudoku unfinishedSudoku = findByDifficulty(context, sudokuDifficulty);
        if (unfinishedSudoku != null) {
            unfinishedSudoku.setValidation(true);
            update(context, unfinishedSudoku);
        }
    }

    /**
     * Updates the current unfinished sudoku at the provided difficulty
     *
     * @param context          the context
     * @param unfinishedSudoku the unfinished
     */
    private static final void update(Context context, UnfinishedSudoku unfinishedSudoku) {
        String sudokuState = unfinishedSudoku.getPlayableSudoku().toString();
        String difficulty = unfinishedSudoku.getDifficulty().toString();
        long duration = unfinishedSudoku.getDuration();

        ContentValues contentValues = new ContentValues();
        contentValues.put(UnfinishedContract.UnfinishedEntry.difficulty, difficulty);
        contentValues.put(UnfinishedContract.UnfinishedEntry.sudokuState, sudokuState);
        // Every update stamps the paused time with now, so saving an existing game also marks it
        // paused.
        contentValues.put(UnfinishedContract.UnfinishedEntry.timePaused, System.currentTimeMillis());

        // Flags are written only when true. A false flag leaves the stored value unchanged, so an
        // update can switch an option on but never off.
        if (unfinishedSudoku.isDigitHighlight()) {
            contentValues.put(UnfinishedContract.UnfinishedEntry.digitHighlight, unfinishedSudoku.isDigitHighlight());
        }
        if (unfinishedSudoku.isAutomaticPencilRemoval()) {
            contentValues.put(UnfinishedContract.UnfinishedEntry.automaticPencilRemoval, unfinishedSudoku.isAutomaticPencilRemoval());
        }
        if (unfinishedSudoku.isRemainingDigitCount()) {
            contentValues.put(UnfinishedContract.UnfinishedEntry.remainingDigitCount, unfinishedSudoku.isRemainingDigitCount());
        }
        if (unfinishedSudoku.isValidation()) {
            contentValues.put(UnfinishedContract.UnfinishedEntry.validation, unfinishedSudoku.isValidation());
        }
        // A negative duration leaves the stored duration unchanged.
        if (duration >= 0) {
            contentValues.put(UnfinishedContract.UnfinishedEntry.duration, duration);
        }


        // Rows are matched by difficulty, so the saved game of that difficulty is overwritten.
        context.getContentResolver().update(
                UnfinishedContract.UnfinishedEntry.contentUri,
                contentValues,
                UnfinishedContract.UnfinishedEntry.difficulty + " = ?",
                new String[]{difficulty}
        );
    }

    /**
     * Updates the start time of all unfinished sudokus
     *
     * @param context   the context
     * @param timeStart the new start time
     */
    public static final void updateTimeStarted(Context context, long timeStart) {
        // There is no selection, so every row gets the same start time.
        ContentValues values = new ContentValues();
        values.put(UnfinishedContract.UnfinishedEntry.timeStarted, timeStart);
        context.getContentResolver().update(
                UnfinishedContract.UnfinishedEntry.contentUri,
                values,
                null,
                null
        );
    }


}
