package app.sudoku.core.view.gesture;

import android.view.MotionEvent;

import com.drarenex.sudokupro.view.button.ButtonView;
import com.drarenex.sudokupro.view.digitselection.DigitSelectionView;

import app.game.core.view.ViewGestures;

/**
 * Forwards touches to a ButtonView (pressed on down, clicked on tap-up) or to a
 * DigitSelectionView (pressed on down; it handles the lift itself).
 */
public class GestureListener extends ViewGestures {

    private final ButtonView button;
    private final DigitSelectionView digits;

    public GestureListener(ButtonView button) {
        this.button = button;
        this.digits = null;
    }

    public GestureListener(DigitSelectionView digits) {
        this.button = null;
        this.digits = digits;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        if (button != null) button.pressAt(e.getX(), e.getY());
        else digits.press(e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (button == null) return false;
        button.releaseAt(e.getX(), e.getY());
        return true;
    }
}
