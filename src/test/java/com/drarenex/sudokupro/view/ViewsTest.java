package com.drarenex.sudokupro.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import app.sudoku.grading.Difficulty;
import app.sudoku.grading.PuzzleGenerator;
import app.sudoku.theme.Theme;
import app.sudoku.theme.ThemeLibrary;
import app.sudoku.theme.Themeable;

import com.drarenex.sudokupro.R;
import com.drarenex.sudokupro.view.button.ButtonView;
import com.drarenex.sudokupro.view.digitselection.DigitSelectionView;
import com.drarenex.sudokupro.view.slider.Slider;
import com.drarenex.sudokupro.view.sudokuboard.SudokuBoardView;
import com.drarenex.sudokupro.view.swipeselector.SwipeSelectorView;
import com.drarenex.sudokupro.view.switchview.SwitchView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The custom views inflated from the app's layouts and touched as a user touches them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ViewsTest {

    private Activity activity;

    private <T extends View> T show(int layout, int id) {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(layout);
        // The screens give every view of theirs the theme.
        applyTheme(activity.findViewById(android.R.id.content), ThemeLibrary.getThemes(activity).get(0));
        T view = activity.findViewById(id);
        view.requestLayout();
        idle(10);
        return view;
    }

    private static void applyTheme(View view, Theme theme) {
        if (view instanceof Themeable) ((Themeable) view).setTheme(theme);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                applyTheme(((ViewGroup) view).getChildAt(i), theme);
            }
        }
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void touch(View view, float x1, float y1, float x2, float y2, long millis) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 10 && (x1 != x2 || y1 != y2); i++) {
            idle(millis / 10);
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
        }
        if (x1 == x2 && y1 == y2) idle(millis);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP, x2, y2, 0));
        idle(50);
    }

    private static void tap(View view, float x, float y) {
        touch(view, x, y, x, y, 10);
    }

    @Test
    public void aTapOnAButtonClicksItOnce() {
        ButtonView button = show(R.layout.settings, R.id.settings_controls_button);
        int[] clicks = {0};
        button.setOnClickListener(v -> clicks[0]++);
        tap(button, button.getWidth() / 2f, button.getHeight() / 2f);
        assertEquals(1, clicks[0]);
    }

    @Test
    public void aTapOnASwitchFlipsItOnce() {
        SwitchView view = show(R.layout.settings_assists, R.id.show_same_digit_switch);
        view.setState(false);
        List<Boolean> states = new ArrayList<>();
        view.setOnStateChangedListener(states::add);
        tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
        assertEquals(List.of(true), states);
        tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
        assertEquals(List.of(true, false), states);
    }

    @Test
    public void aTapOnADigitReportsIt() {
        DigitSelectionView view = show(R.layout.sudoku, R.id.digit_selection_view);
        List<Integer> digits = new ArrayList<>();
        view.setOnDigitSelectedListener(digits::add);
        // The digits stand in two rows of five, 1 to 5 and 6 to 9 and X; 3 and 8 in the middle.
        tap(view, view.getWidth() / 2f, view.getHeight() / 4f);
        tap(view, view.getWidth() / 2f, view.getHeight() * 3 / 4f);
        assertEquals(List.of(3, 8), digits);
    }

    @Test
    public void aTapSelectsACellAndAHoldLongPressesIt() {
        SudokuBoardView board = show(R.layout.sudoku, R.id.sudoku_board_view);
        board.setState(PuzzleGenerator.generatePlayable(Difficulty.EASY));
        List<Integer> selected = new ArrayList<>(), held = new ArrayList<>();
        board.setOnCellSelectedListener((index, cell) -> selected.add(index));
        board.setOnCellLongPressedListener(held::add);
        float cell = (board.getWidth() - board.getPaddingLeft() - board.getPaddingRight()) / 9f;
        tap(board, board.getPaddingLeft() + cell * 4.5f, board.getPaddingTop() + cell * 4.5f);
        tap(board, board.getPaddingLeft() + cell * 8.5f, board.getPaddingTop() + cell * 0.5f);
        assertEquals(List.of(40, 8), selected);
        float x = board.getPaddingLeft() + cell * 1.5f, y = board.getPaddingTop() + cell * 2.5f;
        touch(board, x, y, x, y, ViewConfiguration.getLongPressTimeout() + 100);
        assertEquals(List.of(19), held);
    }

    @Test
    public void aSwipeMovesTheSelectionByOne() throws InterruptedException {
        SwipeSelectorView selector = show(R.layout.main_menu, R.id.difficulty_selector);
        selector.setLabels(activity.getResources().getStringArray(R.array.difficulty_selector_labels));
        selector.setSelection(2);
        List<Integer> selections = new ArrayList<>();
        selector.setOnSelectionChangedListener(selections::add);
        float y = selector.getHeight() / 2f, w = selector.getWidth();
        touch(selector, w * 0.7f, y, w * 0.3f, y, 150);
        Thread.sleep(1000); // the selector animates on its own thread, by the wall clock
        idle(100);
        assertEquals(3, selector.getSelection());
        assertEquals(3, (int) selections.get(selections.size() - 1));
    }

    @Test
    public void draggingTheSliderChangesItsValue() {
        Slider slider = show(R.layout.layout_settings_prompt, R.id.width_slider);
        List<Float> values = new ArrayList<>();
        int[] grabbed = {0}, released = {0};
        slider.setOnValueChanged(values::add);
        slider.setOnKnobGrabbed(() -> grabbed[0]++);
        slider.setOnKnobReleased(() -> released[0]++);
        float y = slider.getHeight() / 2f;
        float start = slider.getBounds().thumbX();
        touch(slider, start, y, start + slider.getBounds().trackLength() / 2, y, 200);
        assertEquals(0.5f, slider.getValue(), 0.05f);
        assertTrue(!values.isEmpty());
        assertEquals(slider.getValue(), values.get(values.size() - 1), 0f);
        assertEquals(1, grabbed[0]);
        assertEquals(1, released[0]);
    }
}
