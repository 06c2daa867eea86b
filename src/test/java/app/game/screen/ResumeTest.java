/*
 * Robolectric tests of saving a game left with Back and resuming it from the main screen. The
 * first test plays one move, leaves, and checks the stored unfinished game, the Resume button's
 * visibility per difficulty, and that board and timer come back intact. The second test empties
 * the ready-puzzle store before starting again and checks that the saved game survives and
 * GenerationService is started. Both rely on UnfinishedSudokuRepository and the puzzle content
 * provider as shared state between screens.
 */
package app.game.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import app.db.unfinished.UnfinishedSudokuRepository;
import app.sudoku.cell.PlayableSudokuCell;
import app.sudoku.cell.SudokuBoard;
import app.sudoku.grading.Difficulty;
import app.sudoku.provider.SudokuContract;

import com.drarenex.sudokupro.R;
import com.drarenex.sudokupro.service.GenerationService;
import com.drarenex.sudokupro.view.timecounter.TimeCounter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ResumeTest {

    @Test
    public void aGameLeftWithBackResumesWithItsBoardAndTime() throws Exception {
        AppDriver app = new AppDriver();
        // On a fresh start no game is saved, so Resume is present in the layout but invisible.
        assertEquals(View.INVISIBLE, app.activity.findViewById(R.id.main_resume_game_button).getVisibility());
        app.tap(R.id.main_start_game_button);
        AppDriver.idle(1500);
        SudokuBoard board = app.board().getState();
        // Walks to the first playable cell; the loop assumes the generated board has at least one.
        int cell = 0;
        while (!(board.getCell(cell) instanceof PlayableSudokuCell)) cell++;
        app.tapCell(cell);
        app.tapDigit(((PlayableSudokuCell) board.getCell(cell)).getSolution());
        Thread.sleep(2500); // the time counter ticks by the wall clock
        AppDriver.idle(500);
        // The board text after the move is the snapshot that the resumed board must match exactly.
        String played = app.board().getState().toString();

        // Backing out of a game saves it as unfinished under the difficulty it was started on,
        // VERY_EASY here.
        app.activity.onBackPressed();
        AppDriver.idle(2000);
        long stored = UnfinishedSudokuRepository.findByDifficulty(app.activity, Difficulty.VERY_EASY).getDuration();
        // About 2.5 s of wall-clock play went by, so a stored duration of at least 1000 ms shows
        // the timer was saved too.
        assertTrue(stored >= 1000);
        View resume = app.activity.findViewById(R.id.main_resume_game_button);
        assertEquals(View.VISIBLE, resume.getVisibility());

        app.tap(resume);
        AppDriver.idle(1500);
        assertEquals(played, app.board().getState().toString());
        Thread.sleep(1200);
        TimeCounter counter = app.activity.findViewById(R.id.time_counter);
        // After a further 1.2 s the counter must be at least the stored duration, proving it
        // continued from it instead of restarting at zero.
        assertTrue(counter.getTime() >= stored);

        // Another difficulty has no stored game, so Resume hides for it.
        app.activity.onBackPressed();
        AppDriver.idle(2000);
        // Back on the VERY_EASY page the saved game makes Resume visible; the swipe then moves the
        // selector to EASY.
        assertEquals(View.VISIBLE, app.activity.findViewById(R.id.main_resume_game_button).getVisibility());
        app.swipe(app.activity.findViewById(R.id.difficulty_selector), 0.7f, 0.3f);
        assertEquals(View.INVISIBLE, app.activity.findViewById(R.id.main_resume_game_button).getVisibility());
        assertNull(UnfinishedSudokuRepository.findByDifficulty(app.activity, Difficulty.EASY));
    }

    @Test
    public void startingWithNoPuzzleReadyKeepsTheSavedGameAndRefillsTheStore() {
        AppDriver app = new AppDriver();
        // The first start and Back leave a saved VERY_EASY game that the second start must not
        // lose.
        app.tap(R.id.main_start_game_button);
        AppDriver.idle(1500);
        app.activity.onBackPressed();
        AppDriver.idle(2000);
        // Removing these puzzle rows leaves nothing ready to start, which the "not ready" toast
        // below depends on.
        app.activity.getContentResolver().delete(SudokuContract.SudokuEntry.CONTENT_URI, "difficulty = ?", new String[]{"0"});
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) ;

        app.tap(R.id.main_start_game_button);
        app.tap(R.id.prompt_positive_button); // start a new game, though the saved one is lost
        AppDriver.idle(1500);
        assertEquals("Sudoku not ready yet.", ShadowToast.getTextOfLatestToast());
        // Even though the prompt was confirmed, the saved game is kept because no new puzzle could
        // replace it.
        assertNotNull(UnfinishedSudokuRepository.findByDifficulty(app.activity, Difficulty.VERY_EASY));
        // With the store empty, the start attempt launches GenerationService to refill it.
        assertEquals(GenerationService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }
}
