/*
 * Test helper that runs NativeActivity under Robolectric and feeds it touch events at window
 * coordinates, the way a finger would. Every action interleaves short real sleeps with main-looper
 * idling, because parts of the app time themselves on other threads by the wall clock. Touch
 * points come from each view's window location, and digit buttons come from a private field of
 * DigitSelectionView read by reflection.
 */
package app.game.screen;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.drarenex.sudokupro.NativeActivity;
import com.drarenex.sudokupro.R;
import com.drarenex.sudokupro.view.digitselection.DigitSelectionView;
import com.drarenex.sudokupro.view.sudokuboard.SudokuBoardView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives the app as a user does: starts NativeActivity, waits and taps at window points.
 */
public class AppDriver {

    public final ActivityController<NativeActivity> controller;
    public final NativeActivity activity;

    /** Starts the app and waits for the main menu. */
    public AppDriver() {
        controller = Robolectric.buildActivity(NativeActivity.class).setup();
        activity = controller.get();
        // 4.5 s of idling lets the start-up screens pass before the main menu is used.
        idle(4500);
    }

    /** Lets time pass; some parts of the app wait on their own threads by the wall clock. */
    public static void idle(long millis) {
        // Steps in slices of up to 100 ms, each after a 2 ms sleep; for example, 250 gives slices
        // of 100, 100 and 50, and a zero or negative duration runs no slice.
        for (long done = 0; done < millis; done += 100) {
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, millis - done)));
        }
    }

    public void touch(float x, float y, long holdMillis) {
        View root = activity.getWindow().getDecorView();
        // Both events share the down time t, as one gesture requires, and the hold between them
        // decides whether the touch is a tap or a long press.
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        idle(holdMillis);
        root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // 400 ms afterwards lets tap handling and animations settle before the next action.
        idle(400);
    }

    /** A swipe across the view, from one fraction of its width to another. */
    public void swipe(View view, float fromFraction, float toFraction) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + view.getHeight() / 2f;
        float x1 = at[0] + view.getWidth() * fromFraction, x2 = at[0] + view.getWidth() * toFraction;
        View root = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y, 0));
        // Ten moves 15 ms apart cover the distance in equal steps; for example, x1 100 to x2 200
        // moves in steps of 10.
        for (int i = 1; i <= 10; i++) {
            idle(15);
            root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x2, y, 0));
        try {
            Thread.sleep(1000); // the selector settles on its own thread
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle(500);
    }

    public void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        touch(at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 20);
    }

    public void tap(int id) {
        tap(activity.findViewById(id));
    }

    public SudokuBoardView board() {
        return activity.findViewById(R.id.sudoku_board_view);
    }

    public void touchCell(int index, long holdMillis) {
        SudokuBoardView board = board();
        int[] at = new int[2];
        board.getLocationInWindow(at);
        // Cell size is the board's inner width divided by 9; index 10 is row 1, column 1, so its
        // centre lies 1.5 cells in from each padded edge.
        float cell = (board.getWidth() - board.getPaddingLeft() - board.getPaddingRight()) / 9f;
        touch(at[0] + board.getPaddingLeft() + cell * (index % 9 + 0.5f),
                at[1] + board.getPaddingTop() + cell * (index / 9 + 0.5f), holdMillis);
    }

    public void tapCell(int index) {
        touchCell(index, 20);
    }

    public void tapDigit(int digit) {
        DigitSelectionView digits = activity.findViewById(R.id.digit_selection_view);
        try {
            Field field = DigitSelectionView.class.getDeclaredField("buttonCenters");
            field.setAccessible(true);
            DigitSelectionView.Point center =
                    ((DigitSelectionView.Point[]) field.get(digits))[digit == 0 ? 9 : digit - 1];
            int[] at = new int[2];
            digits.getLocationInWindow(at);
            touch(at[0] + center.x, at[1] + center.y, 20);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
