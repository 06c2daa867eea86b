/*
 * Robolectric tests of the online sign-in flow, the leaderboard hand-off, score submission after a
 * solved game, and a hidden logo gesture. Sign-in is simulated by catching the activity the login
 * tap starts for a result and feeding it an answer while the app is paused. A finished game's best
 * time is read back from shared preferences to prove it was submitted.
 */
package app.game.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.sudoku.cell.PlayableSudokuCell;
import app.sudoku.cell.SudokuCell;
import app.sudoku.grading.Difficulty;

import com.drarenex.sudokupro.R;
import com.drarenex.sudokupro.view.button.ButtonView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlayGamesTest {

    private final AppDriver app = new AppDriver();

    /**
     * Reads the label of the login ButtonView, which flips between "Log in" and "Log out" with the
     * sign-in state.
     */
    private String loginText() {
        return ((ButtonView) app.activity.findViewById(R.id.btn_login)).getText();
    }

    /** The sign-in screen closes with the player's answer; the app is paused while it is up. */
    private void signIn(boolean agreed) {
        // The login tap must start an activity for a result; the recorded request is what the
        // simulated answer is sent back to.
        app.tap(R.id.btn_login);
        ShadowActivity.IntentForResult request = shadowOf(app.activity).getNextStartedActivityForResult();
        assertNotNull(request);
        // Pausing before the result and resuming after mirrors the app sitting behind the sign-in
        // screen, so the result arrives in that paused window.
        app.controller.pause();
        shadowOf(app.activity).receiveResult(request.intent,
                agreed ? Activity.RESULT_OK : Activity.RESULT_CANCELED, agreed ? new Intent() : null);
        app.controller.resume();
        AppDriver.idle(1500);
    }

    @Test
    public void signingInAndOutFlipsTheLoginButton() {
        // A cancelled sign-in keeps the label at "Log in" and raises a prompt, which is dismissed
        // before the second attempt.
        assertEquals("Log in", loginText());
        signIn(false);
        assertEquals("Log in", loginText());
        assertEquals(View.VISIBLE, app.activity.findViewById(R.id.prompt_view).getVisibility());
        app.tap(R.id.prompt_positive_button);
        AppDriver.idle(800);

        signIn(true);
        assertEquals("Log out", loginText());
        assertEquals("Hello, Local Player", ShadowToast.getTextOfLatestToast());

        // While signed in, the leaderboards button starts an activity whose leaderboard id extra
        // is the beginner leaderboard string.
        app.tap(R.id.btn_leaderboards);
        ShadowActivity.IntentForResult leaderboard = shadowOf(app.activity).getNextStartedActivityForResult();
        assertEquals(app.activity.getString(R.string.leaderboards_beginner),
                leaderboard.intent.getStringExtra(d.c.b.e.j.i_2.EXTRA_LEADERBOARD_ID));

        // Tapping the button while signed in logs out at once, with no prompt or result round
        // trip.
        app.tap(R.id.btn_login);
        assertEquals("Log in", loginText());
    }

    @Test
    public void aGameFinishedWhileSignedInSubmitsItsTime() {
        signIn(true);
        app.tap(R.id.main_start_game_button);
        AppDriver.idle(1500);
        // Each empty playable cell is filled with its own solution digit; locked cells are
        // skipped, so all 81 indices can be walked safely.
        for (int i = 0; i < 81; i++) {
            SudokuCell cell = app.board().getState().getCell(i);
            if (cell instanceof PlayableSudokuCell && cell.isEmpty()) {
                app.tapCell(i);
                app.tapDigit(((PlayableSudokuCell) cell).getSolution());
            }
        }
        AppDriver.idle(2000);
        assertTrue(app.board().getState().isSolved());
        // The best time is stored under "best_" plus the beginner leaderboard id; the -1 default
        // marks an absent entry, so any value of 0 or more proves a submission.
        long best = app.activity.getSharedPreferences("games_stand_in_local_player", Context.MODE_PRIVATE)
                .getLong("best_" + app.activity.getString(R.string.leaderboards_beginner), -1);
        assertTrue(best >= 0);
    }

    @Test
    public void threeLongPressesOnTheLogoStartTheSpecialPuzzle() {
        View logo = app.activity.findViewById(R.id.logo_view);
        // getLocationInWindow gives the logo's top-left in window coordinates; adding half its
        // size touches its centre, held 800 ms each time.
        int[] at = new int[2];
        logo.getLocationInWindow(at);
        for (int i = 0; i < 3; i++) {
            app.touch(at[0] + logo.getWidth() / 2f, at[1] + logo.getHeight() / 2f, 800);
        }
        AppDriver.idle(2000);
        assertNotNull(app.board());
        // The special puzzle is recognised by having difficulty NONE rather than any graded level.
        assertEquals(Difficulty.NONE, app.board().getState().getDifficulty());
    }
}
