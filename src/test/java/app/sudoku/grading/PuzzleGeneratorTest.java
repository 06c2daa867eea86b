/*
 * Plain JUnit test that PuzzleGenerator gives, for each graded difficulty, a board whose locked
 * cells match its solved Sudoku, whose other cells are empty playable cells, and whose puzzle form
 * has exactly one solution according to BacktrackSolver.
 */
package app.sudoku.grading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.sudoku.cell.LockedSudokuCell;
import app.sudoku.cell.PlayableSudokuCell;
import app.sudoku.cell.SudokuBoard;
import app.sudoku.cell.SudokuCell;
import app.sudoku2.Sudoku;

import org.junit.Test;

public class PuzzleGeneratorTest {

    @Test
    public void generatesAPlayablePuzzleWithOneSolutionForEachDifficulty() {
        for (Difficulty difficulty : new Difficulty[]{Difficulty.VERY_EASY, Difficulty.EASY,
                Difficulty.MEDIUM, Difficulty.HARD, Difficulty.VERY_HARD}) {
            SudokuBoard board = PuzzleGenerator.generatePlayable(difficulty);

            assertEquals(difficulty, board.getDifficulty());
            // The solved Sudoku is the reference for the locked cells; a cell that is not locked
            // must be an empty playable cell.
            Sudoku solution = PuzzleGenerator.toSolvedSudoku(board);
            assertTrue(solution.isSolved());
            int playable = 0;
            for (int i = 0; i < 81; i++) {
                SudokuCell cell = board.getCell(i);
                if (cell instanceof LockedSudokuCell) {
                    assertEquals(solution.getCell(i), cell.getValue());
                } else {
                    assertTrue(cell instanceof PlayableSudokuCell && cell.isEmpty());
                    playable++;
                }
            }
            // At least one playable cell must exist, otherwise the puzzle would already be
            // complete.
            assertTrue(playable > 0);
            assertTrue(BacktrackSolver.hasUniqueSolution(PuzzleGenerator.toPuzzleSudoku(board)));
        }
    }
}
