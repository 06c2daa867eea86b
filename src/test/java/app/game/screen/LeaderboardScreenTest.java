/*
 * Robolectric tests that drive the leaderboard screen through AppDriver and check the rows it
 * shows against times stored with SudokuTimeDao. Setup stores four times and only then taps the
 * leaderboard button, so the screen loads them when it opens. Each test reads the visible rows
 * back as text through shownTimes. The delete test also queries the DAO to check that the stored
 * record is gone, not just the row.
 */
package app.game.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.sudoku.grading.Difficulty;
import app.sudoku.times.SudokuTime;
import app.sudoku.times.SudokuTimeArgs;
import app.sudoku.times.SudokuTimeDao;

import com.drarenex.sudokupro.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LeaderboardScreenTest {

    private AppDriver app;

    /**
     * All three assist flags get the same value, so each stored time is either fully assisted or
     * fully unassisted; duration is in milliseconds and every time shares one start timestamp.
     */
    private static SudokuTime time(Difficulty difficulty, long duration, boolean assists) {
        SudokuTime time = new SudokuTime(difficulty, 1_700_000_000_000L, duration);
        time.setDigitHighlightEnabled(assists);
        time.setRemainingDigitCountEnabled(assists);
        time.setAutomaticPencilRemovalEnabled(assists);
        return time;
    }

    @Before
    public void openLeaderboard() {
        app = new AppDriver();
        // The first three times are VERY_EASY and the fourth is EASY, so each difficulty page has
        // a known set to compare against.
        SudokuTimeDao.insertSudokuTime(time(Difficulty.VERY_EASY, 95_000, true), app.activity);
        SudokuTimeDao.insertSudokuTime(time(Difficulty.VERY_EASY, 61_000, true), app.activity);
        SudokuTimeDao.insertSudokuTime(time(Difficulty.VERY_EASY, 30_000, false), app.activity);
        SudokuTimeDao.insertSudokuTime(time(Difficulty.EASY, 42_000, true), app.activity);
        app.tap(R.id.leaderboard_button);
        // Waits for the screen transition so the list rows are laid out before any test reads
        // them.
        AppDriver.idle(1500);
    }

    /**
     * Only rows currently attached as children are read, so this reports what is on screen rather
     * than the full adapter contents.
     */
    private List<String> shownTimes() {
        ListView list = app.activity.findViewById(R.id.leaderboard_activity_list_view);
        List<String> times = new ArrayList<>();
        // A hidden list counts as showing no times, which lets the empty-state assertions compare
        // against an empty list.
        if (list.getVisibility() != View.VISIBLE) return times;
        for (int i = 0; i < list.getChildCount(); i++) {
            times.add(((TextView) list.getChildAt(i).findViewById(R.id.leaderboard_element_time)).getText().toString());
        }
        return times;
    }

    @Test
    public void listsTheTimesOfTheSelectedDifficultyAndAssistsFastestFirst() {
        // The opening page shows VERY_EASY with assists on, fastest first: 61_000 ms reads as "1M
        // 1S" and 95_000 ms as "1M 35S", while the 30_000 ms unassisted time is filtered out.
        assertEquals(List.of("1M 1S", "1M 35S"), shownTimes());

        // Swiping from 70% to 30% of the selector's width moves it to the next difficulty, EASY,
        // whose only assisted time is 42_000 ms, shown as "42S".
        app.swipe(app.activity.findViewById(R.id.leaderboard_difficulty_selector), 0.7f, 0.3f);
        assertEquals(List.of("42S"), shownTimes());

        // The prompt is opened and given time to appear; then each of the three assists is toggled
        // off before applying, and no EASY time was stored without assists.
        app.tap(R.id.assist_indicator_container);
        AppDriver.idle(800);
        app.tap(R.id.highlight_digit_container);
        app.tap(R.id.remaining_digit_count_container);
        app.tap(R.id.automatic_pencil_removal_container);
        app.tap(R.id.leaderboard_assists_prompt_apply);
        AppDriver.idle(1000);
        assertEquals(List.of(), shownTimes());
        assertEquals(View.VISIBLE, app.activity.findViewById(R.id.leaderboard_no_times_text).getVisibility());
    }

    @Test
    public void aConfirmedDeleteRemovesTheRowAndTheStoredTime() {
        // The list reference is kept and reused after the first delete, so the second tap reads
        // the new first row of the same view.
        ListView list = app.activity.findViewById(R.id.leaderboard_activity_list_view);
        // Row 0 is the fastest time, 61_000 ms, so deleting it should leave only the 95_000 ms
        // row.
        app.tap(list.getChildAt(0).findViewById(R.id.leaderboard_element_delete));
        AppDriver.idle(800);
        app.tap(R.id.prompt_positive_button);
        AppDriver.idle(1500);
        assertEquals(List.of("1M 35S"), shownTimes());
        // Querying with the same VERY_EASY assisted filter confirms that the stored record went
        // away, not only the row on screen.
        List<SudokuTime> stored = SudokuTimeDao.querySudokuTimes(
                new SudokuTimeArgs(Difficulty.VERY_EASY, true, true, true, false), app.activity);
        assertEquals(1, stored.size());
        assertEquals(95_000, stored.get(0).getDuration());
        assertTrue(app.activity.findViewById(R.id.leaderboard_activity_list_view).isShown());

        // Deleting the last remaining row empties the page, so the no-times text takes the list's
        // place.
        app.tap(list.getChildAt(0).findViewById(R.id.leaderboard_element_delete));
        AppDriver.idle(800);
        app.tap(R.id.prompt_positive_button);
        AppDriver.idle(1500);
        assertTrue(app.activity.findViewById(R.id.leaderboard_no_times_text).isShown());
    }
}
