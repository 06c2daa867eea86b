/*
 * Checks that the time store keeps only the ten shortest durations for one difficulty and one set
 * of assist settings, in ascending order. Twelve plain HARD times, from 12000 down to 1000 ms, go
 * in. Two faster times also go in: a HARD one with digit highlight and an EASY one. Both must stay
 * out of the plain HARD query.
 */
package app.sudoku.times;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.sudoku.grading.Difficulty;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SudokuTimeDaoTest {

    @Test
    public void keepsTheTenFastestTimesOfTheDifficultyAndSettings() {
        Context context = RuntimeEnvironment.getApplication();
        int lastId = 0;
        for (int i = 12; i >= 1; i--) {
            int id = SudokuTimeDao.insertSudokuTime(new SudokuTime(Difficulty.HARD, 100, i * 1000L), context);
            // Each insert must return a larger id than the one before, so the last insert holds
            // the largest id.
            assertTrue(id > lastId);
            lastId = id;
        }
        SudokuTime assisted = new SudokuTime(Difficulty.HARD, 100, 500);
        assisted.setDigitHighlightEnabled(true);
        SudokuTimeDao.insertSudokuTime(assisted, context);
        SudokuTimeDao.insertSudokuTime(new SudokuTime(Difficulty.EASY, 100, 700), context);

        SudokuTimeArgs plain = new SudokuTimeArgs(Difficulty.HARD, false, false, false, false);
        List<SudokuTime> times = SudokuTimeDao.querySudokuTimes(plain, context);
        assertEquals(10, times.size());
        for (int i = 0; i < 10; i++) assertEquals((i + 1) * 1000L, times.get(i).getDuration());
        // The fastest plain time, 1000 ms, was inserted last, so the first entry of the sorted
        // list must carry lastId.
        assertEquals(lastId, times.get(0).getId());
    }
}
