/*
 * Grades a puzzle in two ways and merges the results. rateByEmptyCells sorts a cell count into
 * buckets against fixed limits. rateBySolving converts the grid to a SudokuBoard and runs
 * SudokuSolver stages on it in order, reporting the first stage at which the board is solved. rate
 * passes both results to combineRatings, which accepts only specific (count, solving) pairs.
 * rateAgainstRange instead ranks the pair against a target range that rangeFor builds from the
 * nested range classes.
 */
package app.sudoku.grading;

import app.sudoku2.Sudoku;
import app.sudoku.cell.SudokuBoard;

public class DifficultyGrader {

    /**
     * These limits apply to the count from countEmptyCells and are tested from the lowest upward:
     * below 33 is HARD, 33 to 35 MEDIUM, 36 to 44 EASY, 45 to 57 VERY_EASY, and 58 or more NONE.
     */
    private static final int EASY_LIMIT = 45;
    private static final int MEDIUM_LIMIT = 36;
    private static final int HARD_LIMIT = 33;
    private static final int VERY_EASY_LIMIT = 58;

    private static final int LOW_COUNT = 5;
    private static final int MIDDLE_COUNT = 29;
    private static final int ZERO_LEVEL = 0;
    private static final int ONE_LEVEL = 1;
    private static final int FIVE_LEVEL = 5;
    private static final int SIX_LEVEL = 6;

    private static final int MIN_DEPTH = 2;
    private static final int MAX_DEPTH = 4;
    private static final int STEP_SIZE = 3;

    private static final String MARKER = "e";


    public static class EasyOnlyRange extends DifficultyRange {

        public EasyOnlyRange() {
            super(Difficulty.EASY, Difficulty.EASY);
        }
    }

    public static class HardOnlyRange extends DifficultyRange {

        public HardOnlyRange() {
            super(Difficulty.HARD, Difficulty.HARD);
        }
    }

    public static class HardToVeryHardRange extends DifficultyRange {

        public HardToVeryHardRange() {
            super(Difficulty.HARD, Difficulty.VERY_HARD);
        }
    }

    public static class MediumOnlyRange extends DifficultyRange {

        public MediumOnlyRange() {
            super(Difficulty.MEDIUM, Difficulty.MEDIUM);
        }
    }

    public static class NoneToEasyRange extends DifficultyRange {

        public NoneToEasyRange() {
            super(Difficulty.NONE, Difficulty.EASY);
        }
    }

    public static class VeryEasyToEasyRange extends DifficultyRange {

        public VeryEasyToEasyRange() {
            super(Difficulty.VERY_EASY, Difficulty.EASY);
        }
    }

    /**
     * Holds a (low, high) pair, where every check compares low with the count-based rating and
     * high with the solving rating.
     */
    public abstract static class DifficultyRange {

        private final Difficulty low;
        private final Difficulty high;

        public DifficultyRange(Difficulty theLow, Difficulty theHigh) {
            low = theLow;
            high = theHigh;
        }

        /**
         * Orders by enum declaration order: the count-based rating is compared with low first, and
         * the solving rating with high only on a tie. For the HARD-only range, (MEDIUM, HARD)
         * gives a negative value and (HARD, VERY_HARD) a positive one.
         */
        public int rank(Difficulty theValue1, Difficulty theValue2) {
            int result = theValue1.compareTo(low);
            if (result == 0) {
                result = theValue2.compareTo(high);
            }
            return result;
        }

        private static boolean isAtLeast(Difficulty theDifficulty,
                Difficulty theReference) {
            return theDifficulty.compareTo(theReference) >= 0;
        }

        private static boolean isAtMost(Difficulty theDifficulty,
                Difficulty theReference) {
            return theDifficulty.compareTo(theReference) <= 0;
        }

        public boolean matchesExactly(Difficulty theValue1, Difficulty theValue2) {
            return theValue1 == low && theValue2 == high;
        }

        public boolean matchesAtLeast(Difficulty theValue1, Difficulty theValue2) {
            return isAtLeast(theValue1, low) && isAtLeast(theValue2, high);
        }

        public boolean matchesAtMost(Difficulty theValue1, Difficulty theValue2) {
            return isAtMost(theValue1, low) && isAtMost(theValue2, high);
        }
    }

    /**
     * Zero means the count-based rating equals the range's low and the solving rating equals its
     * high; the sign shows which side it misses on.
     */
    public static int rateAgainstRange(Sudoku theGrid, Difficulty theRange) {
        final Difficulty fromFillCount = rateByEmptyCells(theGrid);
        final Difficulty fromSolving = rateBySolving(theGrid);
        final DifficultyRange possibleRange = rangeFor(theRange);
        return possibleRange.rank(fromFillCount, fromSolving);
    }

    /**
     * The checks run in this order: a NONE count rating beats everything, then a TOO_HARD solving
     * rating, then the exact pairs. Any other pair falls through to NONE, for example (EASY,
     * MEDIUM) or (MEDIUM, HARD).
     */
    public static Difficulty combineRatings(Difficulty theCellRating, Difficulty theRuleRating) {
        Difficulty result = Difficulty.NONE;
        if (theCellRating == Difficulty.NONE) {
            result = Difficulty.NONE;
        } else if (theRuleRating == Difficulty.TOO_HARD) {
            result = Difficulty.TOO_HARD;
        } else if (new HardToVeryHardRange().matchesExactly(theCellRating, theRuleRating)) {
            result = Difficulty.VERY_HARD;
        } else if (new HardOnlyRange().matchesExactly(theCellRating, theRuleRating)) {
            result = Difficulty.HARD;
        } else if (new MediumOnlyRange().matchesExactly(theCellRating, theRuleRating)) {
            result = Difficulty.MEDIUM;
        } else if (new EasyOnlyRange().matchesExactly(theCellRating, theRuleRating)) {
            result = Difficulty.EASY;
        } else if (new VeryEasyToEasyRange().matchesExactly(theCellRating, theRuleRating)) {
            result = Difficulty.VERY_EASY;
        }
        return result;
    }

    /**
     * NONE and TOO_HARD both fall to the default NONE-to-EASY range.
     */
    private static DifficultyRange rangeFor(Difficulty theRating) {
        DifficultyRange result;
        switch (theRating) {
            case VERY_EASY:
                result = new VeryEasyToEasyRange();
                break;
            case EASY:
                result = new EasyOnlyRange();
                break;
            case MEDIUM:
                result = new MediumOnlyRange();
                break;
            case HARD:
                result = new HardOnlyRange();
                break;
            case VERY_HARD:
                result = new HardToVeryHardRange();
                break;
            default:
                result = new NoneToEasyRange();
        }
        return result;
    }

    public static Difficulty rate(Sudoku theGrid) {
        final Difficulty cellRating = rateByEmptyCells(theGrid);
        final Difficulty ruleRating = rateBySolving(theGrid);
        return combineRatings(cellRating, ruleRating);
    }

    private static int countEmptyCells(Sudoku theGrid) {
        // Subtracts the number of indices reported by emptyIndices from 81, the cell count of a
        // 9×9 grid; for example, 30 reported indices give 51.
        return 81 - theGrid.emptyIndices().size();
    }

    public static Difficulty rateByEmptyCells(Sudoku theGrid) {
        Difficulty result;
        final int emptyCount = countEmptyCells(theGrid);
        // Each branch only sees counts at or above the previous limit, so a count of 40 fails both
        // 33 and 36 and lands in EASY.
        if (emptyCount < HARD_LIMIT) {
            result = Difficulty.HARD;
        } else if (emptyCount < MEDIUM_LIMIT) {
            result = Difficulty.MEDIUM;
        } else if (emptyCount < EASY_LIMIT) {
            result = Difficulty.EASY;
        } else if (emptyCount < VERY_EASY_LIMIT) {
            result = Difficulty.VERY_EASY;
        } else {
            result = Difficulty.NONE;
        }
        return result;
    }

    /**
     * Returns EASY, MEDIUM, HARD, VERY_HARD or TOO_HARD and never NONE or VERY_EASY.
     */
    public static Difficulty rateBySolving(Sudoku theGrid) {
        // Every stage mutates this one board in place, so each stage resumes where the previous
        // one stopped.
        final SudokuBoard board = PuzzleGenerator.toCellBoard(theGrid);
        boolean success;
        boolean loop;
        // each stage adds stronger techniques until the board is solved
        SudokuSolver.solveWithBoxLocking(board);
        if (board.isSolved()) {
            return Difficulty.EASY;
        }
        // Candidate marks must exist from here on, because the naked single, hidden single and
        // locked candidate steps act only on PencilSudokuCell instances.
        SudokuSolver.fillAllCandidates(board);
        SudokuSolver.solveUntilStuck(board);
        if (board.isSolved()) {
            return Difficulty.MEDIUM;
        }
        // Repeats while either call reports progress and ends after a pass in which both return
        // false.
        do {
            loop = SudokuSolver.solveUntilStuck(board);
            success = SudokuSolver.applyLockedCandidatesToAll(board);
            if (success) { loop = true; }
        } while (loop);
        if (board.isSolved()) {
            return Difficulty.HARD;
        }
        // Works the same way with the two house techniques added; the loop stops only when all
        // four calls in one pass report no change.
        do {
            loop = SudokuSolver.solveWithHiddenSingles(board);
            success = SudokuSolver.solveWithNakedSingles(board);
            if (success) { loop = true; }
            success = SudokuSolver.applyLockedCandidatesToAll(board);
            if (success) { loop = true; }
            success = SudokuSolver.solveUntilStuck(board);
            if (success) { loop = true; }
        } while (loop);
        if (board.isSolved()) {
            return Difficulty.VERY_HARD;
        }
        return Difficulty.TOO_HARD;
    }
}
