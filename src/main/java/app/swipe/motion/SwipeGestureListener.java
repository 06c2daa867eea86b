/*
 * Passes Android gesture-detector callbacks straight to the selector view and converts only the
 * fling values. Each handled callback returns true so the event counts as consumed, and long-press
 * and show-press are ignored.
 */
package app.swipe.motion;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.drarenex.sudokupro.view.swipeselector.SwipeSelectorView;

public class SwipeGestureListener implements GestureDetector.OnGestureListener {

    private static final String TAG = SwipeGestureListener.class.getSimpleName();

    private SwipeSelectorView selectorView;

    public SwipeGestureListener(SwipeSelectorView selectorView) {
        super();
        this.selectorView = selectorView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        this.selectorView.cancelScrollOutside(e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float x1 = e1.getX(), x2 = e2.getX();
        // Sends start-minus-end x, so a leftward swipe is positive, and the x velocity negated and
        // divided by 1000, which turns pixels per second into pixels per millisecond with the same
        // sign convention.
        this.selectorView.onFling((x1 - x2), (-velocityX) / 1000.0f, e1);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        this.selectorView.onScroll(distanceX, e1);
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        this.selectorView.onFlingRelease(e.getX(), e.getY());
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // DO NOTHING
    }

    @Override
    public void onShowPress(MotionEvent e) {
        // DO NOTHING
    }
}
