/*
 * Checks that each difficulty's display name matches the selector label at the same position, with
 * label i naming the difficulty at values()[i + 1].
 */
package app.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.sudoku.grading.Difficulty;

import com.drarenex.sudokupro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest {

    @Test
    public void eachSelectableDifficultyIsNamedAsTheSelectorLabelsIt() {
        Context context = RuntimeEnvironment.getApplication();
        String[] labels = context.getResources().getStringArray(R.array.difficulty_selector_labels);
        for (int i = 0; i < labels.length; i++) {
            // The + 1 skips the first Difficulty constant, which has no selector label.
            assertEquals(labels[i], ViewUtils.getDifficultyName(context, Difficulty.values()[i + 1]));
        }
    }
}
