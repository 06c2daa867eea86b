/*
 * Plays games end to end through AppDriver: each test starts a fresh app, taps start game and
 * waits until the board has a state. The tests cover solving with each cell's stored solution,
 * entering, erasing, undoing, long-press erasing, pencil marks, restarting, validating a wrong
 * digit, and a typed digit sequence that fills candidates. Cell states are read back from the
 * board view's state rather than from the screen.
 */
package app.game.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewConfiguration;

import app.sudoku.cell.PencilSudokuCell;
import app.sudoku.cell.PlayableSudokuCell;
import app.sudoku.cell.SudokuBoard;
import app.sudoku.cell.SudokuCell;
import app.sudoku.grading.Difficulty;
import app.sudoku.times.SudokuTimeArgs;
import app.sudoku.times.SudokuTimeDao;

import com.drarenex.sudokupro.NativeActivity;
import com.drarenex.sudokupro.R;
import com.drarenex.sudokupro.view.sudokuboard.SudokuBoardView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A game played from the main menu through the screen as NativeActivity builds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameTest {

    private AppDriver app;
    private NativeActivity activity;
    private SudokuBoardView board;

    @Before
    public void startGame() {
        app = new AppDriver();
        activity = app.activity;
        app.tap(R.id.main_start_game_button);
        idle(1500);
        board = app.board();
        // Every test depends on a board state existing once the start button's transition has
        // finished.
        assertNotNull(board.getState());
    }

    private static void idle(long millis) {
        AppDriver.idle(millis);
    }

    private void tap(View view) {
        app.tap(view);
    }

    private void tapCell(int index) {
        app.tapCell(index);
    }

    private void tapDigit(int digit) {
        app.tapDigit(digit);
    }

    private SudokuBoard state() {
        return board.getState();
    }

    /**
     * Returns the first playable cell from the given index that is empty and not pencilled, so
     * entries land on a cell the puzzle leaves open; the test fails when none remain.
     */
    private int emptyCell(int from) {
        for (int i = from; i < 81; i++) {
            SudokuCell cell = state().getCell(i);
            if (cell instanceof PlayableSudokuCell && !(cell instanceof PencilSudokuCell) && cell.isEmpty()) return i;
        }
        throw new AssertionError("no empty cell");
    }

    private int solution(int index) {
        return ((PlayableSudokuCell) state().getCell(index)).getSolution();
    }

    @Test
    public void aGameFilledToItsLastRightDigitEndsAndStoresItsTime() {
        Difficulty difficulty = state().getDifficulty();
        // Reads the state afresh for each cell, since entering digits changes it, and fills only
        // empty playable cells, each with its own solution digit.
        for (int i = 0; i < 81; i++) {
            SudokuCell cell = state().getCell(i);
            if (cell instanceof PlayableSudokuCell && cell.isEmpty()) {
                tapCell(i);
                tapDigit(solution(i));
            }
        }
        idle(3000);
        assertTrue(state().isSolved());
        // Exactly one stored time for this difficulty shows that the finished game was recorded
        // once.
        assertEquals(1, SudokuTimeDao.querySudokuTimes(
                new SudokuTimeArgs(difficulty, true, true, true, false), activity).size());
        assertNotNull(activity.findViewById(R.id.leaderboard_list));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.prompt_view).getVisibility());

        tap(activity.findViewById(R.id.leaderboard_prompt_close));
        idle(2000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.post_game_controls).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.game_controls).getVisibility());
    }

    @Test
    public void enterPencilEraseUndoHoldAndRestartChangeTheBoard() {
        int cell = emptyCell(0);
        tapCell(cell);
        tapDigit(solution(cell));
        assertEquals(Integer.valueOf(solution(cell)), state().getCell(cell).getValue());

        tapDigit(0); // X erases the selected cell
        assertTrue(state().getCell(cell).isEmpty());

        tap(activity.findViewById(R.id.button_undo));
        assertEquals(Integer.valueOf(solution(cell)), state().getCell(cell).getValue());
        // Holding 100 ms past the long-press timeout makes the touch a long press rather than a
        // tap.
        app.touchCell(cell, ViewConfiguration.getLongPressTimeout() + 100); // hold to erase
        assertTrue(state().getCell(cell).isEmpty());

        int other = emptyCell(cell + 1);
        tap(activity.findViewById(R.id.button_pencil));
        tapCell(other);
        tapDigit(2);
        tapDigit(7);
        assertEquals(Arrays.asList(2, 7), ((PencilSudokuCell) state().getCell(other)).getMarks());

        tap(activity.findViewById(R.id.button_restart));
        tap(activity.findViewById(R.id.prompt_positive_button));
        idle(500);
        assertTrue(state().getCell(cell).isEmpty());
        // After the restart, the other cell may still be a pencil cell, but only with its marks
        // gone.
        assertFalse(state().getCell(other) instanceof PencilSudokuCell
                && !((PencilSudokuCell) state().getCell(other)).getMarks().isEmpty());
    }

    @Test
    public void validatingReportsAWrongDigit() {
        int cell = emptyCell(0);
        tapCell(cell);
        // solution % 9 + 1 always differs from the solution: 9 becomes 1 and 4 becomes 5.
        tapDigit(solution(cell) % 9 + 1);
        tap(activity.findViewById(R.id.button_validate));
        tap(activity.findViewById(R.id.prompt_positive_button));
        idle(1000);
        assertFalse(state().hasNoErrors());
        // After validation no cell stays selected and the validation container is hidden.
        assertNull(board.getActiveCell());
        assertEquals(View.GONE, activity.findViewById(R.id.validation_check_container).getVisibility());
    }

    @Test
    public void theDigitSequenceFillsEveryEmptyCellWithItsCandidates() {
        // The cell is taken before the digits are typed, because the sequence turns empty cells
        // into pencil cells and emptyCell skips those.
        int cell = emptyCell(0);
        // One 5 too many before the sequence 55601479 still ends with the whole sequence.
        for (int digit : new int[]{5, 5, 5, 6, 0, 1, 4, 7, 9}) tapDigit(digit);
        assertTrue(state().getCell(cell) instanceof PencilSudokuCell);
        assertTrue(((PencilSudokuCell) state().getCell(cell)).hasMark(solution(cell)));
    }
}
