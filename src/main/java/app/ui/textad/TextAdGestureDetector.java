package app.ui.textad;

import android.view.MotionEvent;

import app.game.core.view.ViewGestures;

/**
 * A tap on the close control closes the text ad; a tap elsewhere on it opens the ad.
 */
public class TextAdGestureDetector extends ViewGestures {

    private final TextAdBounds bounds;
    private final TextAdGestureListener listener;

    public TextAdGestureDetector(TextAdBounds bounds, TextAdGestureListener listener) {
        this.bounds = bounds;
        this.listener = listener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (bounds.isOnClose(e.getX(), e.getY())) {
            listener.onCloseClicked();
        } else if (bounds.contains(e.getX(), e.getY())) {
            listener.onAdClicked();
        } else {
            return false;
        }
        return true;
    }
}
