/*
 * Grades in increasing order, which the grader compares by declaration order through compareTo.
 */
package app.sudoku.grading;

public enum Difficulty {
    NONE, VERY_EASY, EASY, MEDIUM, HARD, VERY_HARD, TOO_HARD
}
