package app.ui.slider;

import android.view.MotionEvent;

import app.game.core.view.ViewGestures;

/**
 * A touch on the thumb grabs it, and scrolling then drags it; a touch elsewhere is not taken.
 */
public class SliderGestureDetector extends ViewGestures {

    private final SliderBounds bounds;
    private final SliderGestureListener listener;

    public SliderGestureDetector(SliderBounds bounds, SliderGestureListener listener) {
        this.bounds = bounds;
        this.listener = listener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        if (!bounds.isOnThumb(e.getX(), e.getY())) return false;
        listener.onThumbPressed();
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        listener.onThumbDragged(-distanceX);
        return true;
    }
}
