package app.sudoku.times;

import app.sudoku.grading.Difficulty;

/**
 * One won game as stored in the times table; SudokuTimeDao ranks these by duration, smallest
 * first.
 */
public final class SudokuTime {
    /**
     * Id of the row in the database. -1 if it has not been inserted into the database.
     */
    private int id = -1;

    /**
     * Difficulty of the sudoku for which the game has been won.
     */
    private Difficulty difficulty;

    /**
     * Time when the game was won.
     */
    private long timeEnded;

    /**
     * Duration between the time when the game was started and when the game was won.
     */
    private long duration;

    /**
     * Whether Digit Highlighting was used during the run of the game.
     */
    private boolean isDigitHighlightEnabled = false;

    /**
     * Whether Remaining Digit Count was used during the run of the game.
     */
    private boolean isRemainingDigitCountEnabled = false;

    /**
     * Whether Automatic Pencil Removal was used during the run of the game.
     */
    private boolean isAutomaticPencilRemovalEnabled = false;

    /**
     * Whether the validation button was used during the run of the game greater than 0 times.
     */
    private boolean isValidationUsed = false;

    /**
     * @return Whether any feature was enabled.
     */
    public final boolean isAnyFeatureEnabled()
    {
        // Validation use is not counted here; only the three assist features are.
        return isDigitHighlightEnabled || isRemainingDigitCountEnabled ||
                isAutomaticPencilRemovalEnabled;
    }

    public final Difficulty getDifficulty() {
        return difficulty;
    }

    public final long getDuration() {
        return duration;
    }

    public final int getId() {
        return id;
    }

    public final long getTimeEnded() {
        return timeEnded;
    }

    public final boolean isAutomaticPencilRemovalEnabled() {
        return isAutomaticPencilRemovalEnabled;
    }

    public final boolean isDigitHighlightEnabled() {
        return isDigitHighlightEnabled;
    }

    public final boolean isRemainingDigitCountEnabled() {
        return isRemainingDigitCountEnabled;
    }

    public final boolean isValidationUsed() {
        return isValidationUsed;
    }

    public final void setAutomaticPencilRemovalEnabled(boolean automaticPencilRemovalEnabled) {
        isAutomaticPencilRemovalEnabled = automaticPencilRemovalEnabled;
    }

    public final void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    public final void setDigitHighlightEnabled(boolean digitHighlightEnabled) {
        isDigitHighlightEnabled = digitHighlightEnabled;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * insertSudokuTime can itself return -1 when the row id cannot be parsed, so -1 may remain
     * after an insert.
     */
    public final void setId(int id) {
        this.id = id;
    }

    public final void setRemainingDigitCountEnabled(boolean remainingDigitCountEnabled) {
        isRemainingDigitCountEnabled = remainingDigitCountEnabled;
    }

    public final void setTimeEnded(long timeEnded) {
        this.timeEnded = timeEnded;
    }

    public final void setValidationUsed(boolean validationUsed) {
        isValidationUsed = validationUsed;
    }

    @Override
    public String toString() {
        return "SudokuTime{" +
                "id=" + id +
                ", difficulty=" + difficulty +
                ", timeEnded=" + timeEnded +
                ", duration=" + duration +
                ", isDigitHighlightEnabled=" + isDigitHighlightEnabled +
                ", isRemainingDigitCountEnabled=" + isRemainingDigitCountEnabled +
                ", isAutomaticPencilRemovalEnabled=" + isAutomaticPencilRemovalEnabled +
                ", isValidationUsed=" + isValidationUsed +
                '}';
    }

    /**
     * For a new result not yet inserted; id stays -1 until setId is called with the row id from
     * SudokuTimeDao.insertSudokuTime.
     */
    public SudokuTime(Difficulty difficulty, long timeEnded, long duration) {
        this.difficulty = difficulty;
        this.timeEnded = timeEnded;
        this.duration = duration;
    }

    /**
     * For rows read back from the database, where the row id is already known.
     */
    public SudokuTime(int id, Difficulty difficulty, long timeEnded, long duration) {
        this.id = id;
        this.difficulty = difficulty;
        this.timeEnded = timeEnded;
        this.duration = duration;
    }
}
