package app.sudoku.core.view.switchview;

import android.view.MotionEvent;

import com.drarenex.sudokupro.view.switchview.SwitchView;

import app.game.core.view.ViewGestures;

/**
 * Forwards a tap to a SwitchView, which flips once for it.
 */
public class GestureListener extends ViewGestures {

    private final SwitchView view;

    public GestureListener(SwitchView view) {
        this.view = view;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        view.onTapUp(e.getX(), e.getY());
        return true;
    }
}
