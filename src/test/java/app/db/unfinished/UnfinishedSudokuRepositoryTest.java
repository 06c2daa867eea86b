/*
 * Exercises the repository's save, find and delete by difficulty against the Robolectric
 * application context. A second save for the same difficulty replaces the first rather than adding
 * another, which the test shows by reading back the new duration, cell value and digit-highlight
 * flag, while a different difficulty stays empty.
 */
package app.db.unfinished;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.sudoku.cell.PlayableSudokuCell;
import app.sudoku.cell.SudokuBoard;
import app.sudoku.grading.Difficulty;
import app.sudoku.grading.PuzzleGenerator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnfinishedSudokuRepositoryTest {

    @Test
    public void oneUnfinishedGamePerDifficultyIsSavedFoundUpdatedAndDeleted() {
        Context context = RuntimeEnvironment.getApplication();
        SudokuBoard board = PuzzleGenerator.generatePlayable(Difficulty.EASY);
        // Precondition: nothing is stored for EASY yet, so the find after the save can only return
        // this board.
        assertNull(UnfinishedSudokuRepository.findByDifficulty(context, Difficulty.EASY));

        UnfinishedSudokuRepository.save(context, new UnfinishedSudoku(board, 5000));
        UnfinishedSudoku found = UnfinishedSudokuRepository.findByDifficulty(context, Difficulty.EASY);
        assertEquals(board.toString(), found.getPlayableSudoku().toString());
        assertEquals(5000, found.getDuration());

        // The scan assumes a generated puzzle has at least one playable cell; otherwise it would
        // run past index 80.
        int cell = 0;
        while (!(board.getCell(cell) instanceof PlayableSudokuCell)) cell++;
        ((PlayableSudokuCell) board.getCell(cell)).setSupposedValue(3);
        UnfinishedSudoku again = new UnfinishedSudoku(board, 9000);
        again.setDigitHighlight(true);
        UnfinishedSudokuRepository.save(context, again);
        found = UnfinishedSudokuRepository.findByDifficulty(context, Difficulty.EASY);
        assertEquals(Integer.valueOf(3), found.getPlayableSudoku().getCell(cell).getValue());
        assertEquals(9000, found.getDuration());
        assertTrue(found.isDigitHighlight());
        // The board is EASY, so saving it leaves the HARD slot untouched.
        assertNull(UnfinishedSudokuRepository.findByDifficulty(context, Difficulty.HARD));

        UnfinishedSudokuRepository.deleteByDifficulty(context, Difficulty.EASY);
        assertNull(UnfinishedSudokuRepository.findByDifficulty(context, Difficulty.EASY));
    }
}
