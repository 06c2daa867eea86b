/*
 * Tests the stored puzzle pools per difficulty. A load takes one puzzle of the asked difficulty
 * out of its pool and lowers that pool's count. A save adds a puzzle back, and an empty pool loads
 * as null. Both tests start from pools seeded with four puzzles per difficulty.
 */
package app.sudoku2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import app.sudoku.cell.SudokuBoard;
import app.sudoku.grading.Difficulty;
import app.sudoku.grading.PuzzleGenerator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SudokuDatabaseTest {

    @Test
    public void loadTakesAPuzzleOfTheDifficultyFromThePool() {
        Context context = RuntimeEnvironment.getApplication();
        int seeded = SudokuDatabase.countByDifficulty(Difficulty.MEDIUM, context);
        assertEquals(4, seeded);

        SudokuBoard board = SudokuDatabase.load(Difficulty.MEDIUM, context);
        assertNotNull(board);
        assertEquals(Difficulty.MEDIUM, board.getDifficulty());
        assertEquals(seeded - 1, SudokuDatabase.countByDifficulty(Difficulty.MEDIUM, context));
        // Loading MEDIUM leaves the HARD pool at its seeded count.
        assertEquals(4, SudokuDatabase.countByDifficulty(Difficulty.HARD, context));

        SudokuDatabase.save(PuzzleGenerator.generatePlayable(Difficulty.MEDIUM), Difficulty.MEDIUM,
                context);
        SudokuDatabase.save(board, Difficulty.MEDIUM, context);
        SudokuDatabase.save(board, Difficulty.MEDIUM, context); // the same puzzle twice
        // After the load the pool holds 3, and the three saves leave it at 5. So saving the loaded
        // board twice adds only one row.
        assertEquals(seeded + 1, SudokuDatabase.countByDifficulty(Difficulty.MEDIUM, context));
    }

    @Test
    public void anEmptyPoolGivesNothing() {
        Context context = RuntimeEnvironment.getApplication();
        // Four loads empty the seeded VERY_HARD pool, so the fifth finds nothing and returns null
        // rather than throwing.
        for (int i = 0; i < 4; i++) assertNotNull(SudokuDatabase.load(Difficulty.VERY_HARD, context));
        assertNull(SudokuDatabase.load(Difficulty.VERY_HARD, context));
    }
}
