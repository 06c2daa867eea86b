/*
 * Carries the five filters that pick rows of the times table: a difficulty plus four feature
 * flags. SudokuTimeDao.querySudokuTimes reads each one through its getter to build its selection
 * arguments. The componentN methods and copy follow the constructor's argument order, and equals
 * compares all five values.
 */
package app.sudoku.times;

import app.sudoku.grading.Difficulty;

/**
 * Arguments for querying the Sudoku Time table.
 */
public final class SudokuTimeArgs {
    /**
     * Turned into text with toString when it is used as a query argument.
     */
    private Difficulty difficulty;
    private boolean isDigitHighlight;
    private boolean isRemainingDigit;
    private boolean isAutomaticPencilRemoval;
    private boolean isValidated;

    public final Difficulty getDifficulty() {
        return difficulty;
    }

    public final void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    public final boolean isDigitHighlight() {
        return isDigitHighlight;
    }

    public final void setDigitHighlight(boolean digitHighlight) {
        isDigitHighlight = digitHighlight;
    }

    public final boolean isRemainingDigit() {
        return isRemainingDigit;
    }

    public final void setRemainingDigit(boolean remainingDigit) {
        isRemainingDigit = remainingDigit;
    }

    public final boolean isAutomaticPencilRemoval() {
        return isAutomaticPencilRemoval;
    }

    public final void setAutomaticPencilRemoval(boolean automaticPencilRemoval) {
        isAutomaticPencilRemoval = automaticPencilRemoval;
    }

    public final boolean isValidated() {
        return isValidated;
    }

    public final void setValidated(boolean validated) {
        isValidated = validated;
    }

    /**
     * Return the fields in constructor order: component1 is difficulty and component5 is
     * isValidated.
     */
    public final Difficulty component1() {
        return difficulty;
    }

    public final boolean component2() {
        return isDigitHighlight;
    }

    public final boolean component3() {
        return isRemainingDigit;
    }

    public final boolean component4() {
        return isAutomaticPencilRemoval;
    }

    public final boolean component5() {
        return isValidated;
    }

    /**
     * Builds a new instance from the arguments alone; none of this object's fields are read, so
     * every value must be passed.
     */
    public final SudokuTimeArgs copy(Difficulty difficulty, boolean isDigitHighlight,
                                     boolean isRemainingDigit, boolean isAutomaticPencilRemoval,
                                     boolean isValidated) {
        return new SudokuTimeArgs(difficulty, isDigitHighlight, isRemainingDigit,
                isAutomaticPencilRemoval, isValidated);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // A null argument also returns false here, since instanceof is false for null.
        if (!(obj instanceof SudokuTimeArgs))
            return false;

        SudokuTimeArgs other = (SudokuTimeArgs) obj;
        // Difficulty is compared with equals and the four flags with ==; two instances match only
        // when all five values agree.
        return difficulty.equals(other.difficulty) &&
                isDigitHighlight == other.isDigitHighlight &&
                isRemainingDigit == other.isRemainingDigit &&
                isAutomaticPencilRemoval == other.isAutomaticPencilRemoval &&
                isValidated == other.isValidated;
    }

    @Override
    public int hashCode() {
        // A null difficulty contributes 0. With every flag false the hash is the difficulty's hash
        // times 31 to the fourth power, and isValidated adds 1 to that.
        int result = (difficulty != null ? difficulty.hashCode() : 0) * 31;
        int digitHighlightBit = isDigitHighlight ? 1 : 0;
        result = (((result + digitHighlightBit) * 31 + digitHighlightBit) * 31
                + digitHighlightBit) * 31;
        return isValidated ? result + 1 : result;
    }

    @Override
    public String toString() {
        return "SudokuTimeArgs(difficulty=" + difficulty +
                ", isDigitHighlight=" + isDigitHighlight +
                ", isRemainingDigit=" + isRemainingDigit +
                ", isAutomaticPencilRemoval=" + isAutomaticPencilRemoval +
                ", isValidated=" + isValidated + ")";
    }

    /**
     * Stores the arguments in the same order that component1 to component5 return them.
     */
    public SudokuTimeArgs(Difficulty difficulty, boolean isDigitHighlight, boolean isRemainingDigit,
                          boolean isAutomaticPencilRemoval, boolean isValidated) {
        this.difficulty = difficulty;
        this.isDigitHighlight = isDigitHighlight;
        this.isRemainingDigit = isRemainingDigit;
        this.isAutomaticPencilRemoval = isAutomaticPencilRemoval;
        this.isValidated = isValidated;
    }

}
