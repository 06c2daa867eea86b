/*
 * Pairs a SudokuBoard in progress with its start time, pause time, duration and four boolean
 * setting flags, and converts it to and from a row of the unfinished table. fromCursor reads the
 * current cursor row, closes the cursor and parses the stored board state. toContentValues writes
 * every column, taking the difficulty from the board. A duration of -1 means no duration is known:
 * the repository's insert stores it as 0 and its update leaves the duration column untouched.
 */
package app.db.unfinished;

import android.content.ContentValues;
import android.database.Cursor;

import app.sudoku.cell.SudokuBoard;
import app.sudoku.grading.Difficulty;

import java.security.InvalidParameterException;

public final class UnfinishedSudoku {

    private SudokuBoard playableSudoku;

    private boolean digitHighlight;

    private boolean remainingDigitCount;

    private boolean automaticPencilRemoval;

    private boolean validation;

    /**
     * Set from the constructor or the time_started column; stays 0 when neither gives a value.
     */
    private long timeTStarted;

    private long timePaused;

    /**
     * -1 marks an unknown duration; the repository only writes values of 0 or more on update.
     */
    private long duration;

    /**
     * Both times stay 0 and the duration is unknown.
     */
    public UnfinishedSudoku(SudokuBoard playableSudoku) {
        this.playableSudoku = playableSudoku;
        duration = -1;
    }

    public UnfinishedSudoku(SudokuBoard playableSudoku, long duration) {

        this.playableSudoku = playableSudoku;
        this.duration = duration;
    }

    /**
     * This constructor alone sets both times; fromCursor uses it and then sets the stored
     * duration.
     */
    public UnfinishedSudoku(SudokuBoard playableSudoku, long startTime, long pausedTime) {
        this.playableSudoku = playableSudoku;
        this.timeTStarted = startTime;
        this.timePaused = pausedTime;
        duration = -1;
    }

    /**
     * Reads the row the cursor is already positioned on, so the caller must move to a row first;
     * the repository calls moveToFirst before this.
     */
    public static final UnfinishedSudoku fromCursor(Cursor cursor) {
        int sudokuState = cursor.getColumnIndex(UnfinishedContract.UnfinishedEntry.sudokuState);
        int timeStarted = cursor.getColumnIndex(UnfinishedContract.UnfinishedEntry.timeStarted);
        int timePaused = cursor.getColumnIndex(UnfinishedContract.UnfinishedEntry.timePaused);
        int duration = cursor.getColumnIndex(UnfinishedContract.UnfinishedEntry.duration);
        int digitHighlight = cursor.getColumnIndex(UnfinishedContract.UnfinishedEntry.digitHighlight);
        int automaticPencilRemoval = cursor.getColumnIndex(UnfinishedContract.UnfinishedEntry.automaticPencilRemoval);
        int remainingDigitCount = cursor.getColumnIndex(UnfinishedContract.UnfinishedEntry.remainingDigitCount);
        int validation = cursor.getColumnIndex(UnfinishedContract.UnfinishedEntry.validation);

        String sudokuStateStr = cursor.getString(sudokuState);
        long timeStartedLong = cursor.getLong(timeStarted);
        long timePausedLong = cursor.getLong(timePaused);
        long durationLong = cursor.getLong(duration);
        // Only values above 0 count as true, so a stored 0 reads back as false.
        boolean digitHighlightBoolean = cursor.getInt(digitHighlight) > 0;
        boolean automaticPencilRemovalBoolean = cursor.getInt(automaticPencilRemoval) > 0;
        boolean remainingDigitCountBoolean = cursor.getInt(remainingDigitCount) > 0;
        boolean validationBoolean = cursor.getInt(validation) > 0;

        // The cursor is closed here, before parsing, so it is closed even when parsing fails and
        // cannot be reused by the caller.
        cursor.close();

        try {
            SudokuBoard playableSudoku = SudokuBoard.parse(sudokuStateStr);
            UnfinishedSudoku unfinishedSudoku = new UnfinishedSudoku(playableSudoku, timeStartedLong, timePausedLong);
            // Replaces the -1 that the three-argument constructor set with the stored duration.
            unfinishedSudoku.setDuration(durationLong);
            unfinishedSudoku.setDigitHighlight(digitHighlightBoolean);
            unfinishedSudoku.setAutomaticPencilRemoval(automaticPencilRemovalBoolean);
            unfinishedSudoku.setRemainingDigitCount(remainingDigitCountBoolean);
            unfinishedSudoku.setValidation(validationBoolean);
            return unfinishedSudoku;
        } catch (InvalidParameterException e) {
            // An unparsable state is reported as null, so findByDifficulty callers cannot tell it
            // apart from a missing row.
            return null;
        }
    }

    /**
     * Unlike the repository's update, this writes every column, including false flags and a -1
     * duration. fromCursor reads the boolean columns back with getInt and treats values above 0 as
     * true.
     */
    public final ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(UnfinishedContract.UnfinishedEntry.difficulty, getDifficulty().toString());
        values.put(UnfinishedContract.UnfinishedEntry.sudokuState, playableSudoku.toString());
        values.put(UnfinishedContract.UnfinishedEntry.timeStarted, timeTStarted);
        values.put(UnfinishedContract.UnfinishedEntry.timePaused, timePaused);
        values.put(UnfinishedContract.UnfinishedEntry.duration, duration);
        values.put(UnfinishedContract.UnfinishedEntry.digitHighlight, digitHighlight);
        values.put(UnfinishedContract.UnfinishedEntry.remainingDigitCount, remainingDigitCount);
        values.put(UnfinishedContract.UnfinishedEntry.automaticPencilRemoval, automaticPencilRemoval);
        values.put(UnfinishedContract.UnfinishedEntry.validation, validation);
        return values;
    }

    /**
     * Not stored in a field; it always reflects the current board's difficulty.
     */
    public final Difficulty getDifficulty() {
        return playableSudoku.getDifficulty();
    }

    public final long getDuration() {
        return duration;
    }

    public final long getTimePaused() {
        return timePaused;
    }

    public final long getTimeStarted() {
        return timeTStarted;
    }

    public final SudokuBoard getPlayableSudoku() {
        return playableSudoku;
    }

    public final boolean isAutomaticPencilRemoval() {
        return automaticPencilRemoval;
    }

    public final void setAutomaticPencilRemoval(boolean automaticPencilRemoval) {
        this.automaticPencilRemoval = automaticPencilRemoval;
    }

    public final boolean isRemainingDigitCount() {
        return remainingDigitCount;
    }

    public final void setRemainingDigitCount(boolean remainingDigitCount) {
        this.remainingDigitCount = remainingDigitCount;
    }

    public final boolean isDigitHighlight() {
        return digitHighlight;
    }

    public final void setDigitHighlight(boolean digitHighlight) {
        this.digitHighlight = digitHighlight;
    }

    public final boolean isValidation() {
        return validation;
    }

    public final void setValidation(boolean validation) {
        this.validation = validation;
    }

    /**
     * A negative value such as -1 marks the duration as unknown.
     */
    public final void setDuration(long duration) {
        this.duration = duration;
    }

}
