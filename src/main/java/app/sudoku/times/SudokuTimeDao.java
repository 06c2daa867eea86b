/*
 * Moves SudokuTime records to and from the times table through the content resolver.
 * insertSudokuTime flattens a record into ContentValues and recovers the new row id from the
 * returned URI. querySudokuTimes selects the rows matching a SudokuTimeArgs, turns the fastest
 * into SudokuTime objects with cursorToSudokuTime and removes the matching rows past the cap
 * through deleteSudokuTime. Each query therefore also trims the stored records for that
 * combination of difficulty and flags.
 */
package app.sudoku.times;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.sudoku.grading.Difficulty;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Data Access Object for the SudokuTime table within the SQLite database.
 */
public final class SudokuTimeDao {
    /**
     * Number of records kept for each combination of filters; querySudokuTimes deletes matching
     * rows beyond it.
     */
    private static final int MAX_LIST_SIZE = 10;

    /**
     * Inserts a SudokuTime into the SQLite database.
     * @param sudokuTime Data to be inserted into the database.
     * @return id of the database row that was inserted, -1 if it could not be determined.
     */
    public static final int insertSudokuTime(SudokuTime sudokuTime, Context context) {
        ContentValues values = new ContentValues();
        // Stored as its toString text, which cursorToSudokuTime later turns back into a Difficulty
        // with valueOf.
        values.put(SudokuTimeContract.DIFFICULTY, sudokuTime.getDifficulty().toString());
        values.put(SudokuTimeContract.TIME_ENDED, String.valueOf(sudokuTime.getTimeEnded()));
        values.put(SudokuTimeContract.DURATION, sudokuTime.getDuration());
        // The four flags are stored as booleans and read back as integers, where any value greater
        // than 0 means true.
        values.put(SudokuTimeContract.DIGIT_HIGHLIGHT, sudokuTime.isDigitHighlightEnabled());
        values.put(SudokuTimeContract.REMAINING_DIGIT_COUNT,
                sudokuTime.isRemainingDigitCountEnabled());
        values.put(SudokuTimeContract.AUTOMATIC_PENCIL_REMOVAL,
                sudokuTime.isAutomaticPencilRemovalEnabled());
        values.put(SudokuTimeContract.VALIDATION, sudokuTime.isValidationUsed());

        Uri uri = context.getContentResolver().insert(SudokuTimeContract.CONTENT_URI, values);

        // Get the id of the created SQLiteRow.
        try {
            // The last path segment of the returned URI is parsed as the row id; a null URI or a
            // non-numeric segment throws inside the try and falls through to -1.
            String lastSeg = uri.getLastPathSegment();
            if (lastSeg != null)
                return Integer.valueOf(lastSeg);
        } catch (Exception e) { /* do nothing */ }
        return -1;
    }

    /**
     * Removes a SudokuTime via deleting the SQLite table row with id.
     * @param id id of the database row to remove.
     */
    public static final void deleteSudokuTime(int id, Context context) {
        // Matches rows on _ID; an id with no row leaves the table unchanged.
        context.getContentResolver().delete(
                SudokuTimeContract.CONTENT_URI,
                SudokuTimeContract._ID + " = ?",
                new String[]{String.valueOf(id)});
    }

    /**
     * @param args Arguments of the SudokuTime to return.
     * @return List of at most MAX_LIST_SIZE Sudoku Time objects matching args, sorted from best
     * (fastest) time to worst (slowest) time. Matching rows beyond that are deleted.
     */
    public static final List<SudokuTime> querySudokuTimes(SudokuTimeArgs args, Context context) {
        List<SudokuTime> sudokuTimes = new ArrayList<>();

        // The selection binds all five filters from args, so only rows with the same difficulty
        // and the same four flags match, and DURATION ASC puts the fastest first.
        Cursor cursor = context.getContentResolver().query(
                SudokuTimeContract.CONTENT_URI,
                null,
                SudokuTimeContract.DIFFICULTY + " = ? AND " +
                        SudokuTimeContract.DIGIT_HIGHLIGHT + " = ? AND " +
                        SudokuTimeContract.REMAINING_DIGIT_COUNT + " = ? AND " +
                        SudokuTimeContract.AUTOMATIC_PENCIL_REMOVAL + " = ? AND " +
                        SudokuTimeContract.VALIDATION + " = ?",
                new String[] {
                    args.getDifficulty().toString(),
                    booleanToString(args.isDigitHighlight()),
                    booleanToString(args.isRemainingDigit()),
                    booleanToString(args.isAutomaticPencilRemoval()),
                    booleanToString(args.isValidated())
                },
                SudokuTimeContract.DURATION + " ASC"
        );

        if (cursor.moveToFirst()) {

            Queue<Integer> idQueue = new LinkedList<>();
            // Counts the rows seen so far; rows 1 to MAX_LIST_SIZE become results. Example: 13
            // matching rows give 10 SudokuTime objects and 3 ids queued for deletion.
            int index = 0;

            do {
                index++;
                if (index <= MAX_LIST_SIZE) {
                    SudokuTime sudokuTime = cursorToSudokuTime(cursor);
                    sudokuTimes.add(sudokuTime);
                } else {
                    // For surplus rows only the id is read, since those rows are discarded.
                    int id = cursor.getInt(cursor.getColumnIndex(SudokuTimeContract._ID));
                    idQueue.add(id);
                }
            }
            while (cursor.moveToNext());
            cursor.close();

            // The deletes run only after the cursor is closed, with one delete call per queued id.
            while( idQueue.peek() != null ) {
                int id = idQueue.poll();
                deleteSudokuTime(id, context);
            }
        } else {
            // With no matching rows the cursor is still closed and an empty list is returned.
            cursor.close();
        }

        return sudokuTimes;
    }

    /**
     * Looks up each column by name rather than position, which fits the full set of columns the
     * query asks for with a null projection.
     */
    private static final SudokuTime cursorToSudokuTime(Cursor cursor) {
        int idColumnIndex = cursor.getColumnIndex(SudokuTimeContract._ID);
        int difficultyColumnIndex  = cursor.getColumnIndex(SudokuTimeContract.DIFFICULTY);
        int elapsedTimeColumnIndex = cursor.getColumnIndex(SudokuTimeContract.TIME_ENDED);
        int durationColumnIndex    = cursor.getColumnIndex(SudokuTimeContract.DURATION);
        int digitHighlightColumnIndex =
                cursor.getColumnIndex(SudokuTimeContract.DIGIT_HIGHLIGHT);
        int remainingDigitCountColumnIndex =
                cursor.getColumnIndex(SudokuTimeContract.REMAINING_DIGIT_COUNT);
        int automaticPencilRemovalColumnIndex =
                cursor.getColumnIndex(SudokuTimeContract.AUTOMATIC_PENCIL_REMOVAL);
        int validationColumnIndex = cursor.getColumnIndex(SudokuTimeContract.VALIDATION);

        int id           = cursor.getInt(idColumnIndex);
        // Difficulty is rebuilt from the stored text with valueOf, so that text must be one
        // valueOf accepts.
        Difficulty difficulty =
                Difficulty.valueOf(cursor.getString(difficultyColumnIndex));
        // Read from the TIME_ENDED column, which insertSudokuTime writes as a decimal string, and
        // passed on as timeEnded.
        long elapsedTime = cursor.getLong(elapsedTimeColumnIndex);
        long duration    = cursor.getLong(durationColumnIndex);
        boolean isDigitHighlight =
                cursor.getInt(digitHighlightColumnIndex) > 0;
        boolean isRemainingDigitCount =
                cursor.getInt(remainingDigitCountColumnIndex) > 0;
        boolean isAutomaticPencilRemoval =
                cursor.getInt(automaticPencilRemovalColumnIndex) > 0;
        boolean isValidated =
                cursor.getInt(validationColumnIndex) > 0;

        // Keeps the row id, so a caller can later pass getId to deleteSudokuTime.
        SudokuTime sudokuTime = new SudokuTime(id, difficulty, elapsedTime, duration);
        sudokuTime.setDigitHighlightEnabled(isDigitHighlight);
        sudokuTime.setRemainingDigitCountEnabled(isRemainingDigitCount);
        sudokuTime.setAutomaticPencilRemovalEnabled(isAutomaticPencilRemoval);
        sudokuTime.setValidationUsed(isValidated);
        return sudokuTime;
    }

    /**
     * Produces the "1" or "0" text used as selection arguments for the flag columns.
     */
    private static final String booleanToString(boolean bool) {
        return (bool) ? "1" : "0";
    }
}
