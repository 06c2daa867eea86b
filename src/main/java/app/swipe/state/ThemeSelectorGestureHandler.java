/*
 * Turns GestureDetector callbacks into theme selector actions by hit-testing event points against
 * rectangles from SelectorBounds and reading the expanded flag from ThemeSelectorParams.
 * Touch-down, scroll and fling count only for gestures inside the track rectangle. A tap on the
 * end rectangle toggles, and a tap on an item while expanded selects that theme. Accepted actions
 * go to the ThemeSelectorListener and return true; rejected ones return false.
 */
package app.swipe.state;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.sudoku.theme.Theme;

public class ThemeSelectorGestureHandler implements GestureDetector.OnGestureListener {

	private ThemeSelectorParams         params;
	private SelectorBounds              bounds;
	private ThemeSelectorListener       listener;
	
	public ThemeSelectorGestureHandler(final ThemeSelectorParams    params,
									   final SelectorBounds         bounds,
									   final ThemeSelectorListener  listener) {
		super();
		this.params         = params;
		this.bounds         = bounds;
		this.listener       = listener;
	}
	private final boolean
	hitTest(final PointF  point, final RectF  rect) {
		return containsPoint(rect, point);
	}

	private final PointF
	toPointF(final MotionEvent e) {
		return new PointF(e.getX(), e.getY());
	}
	/**
	 * Walks the themes list only to count indices; returns the first index whose item rect
	 * contains the point, skipping items whose rect is null, and returns null when none matches or
	 * the list is empty.
	 */
	private final Integer
	findThemeAt(final PointF  point) {
		int index = 0;

		for (final Theme    theme : params.getThemes()) {
			final RectF   box = bounds.getItemRect(index);

			if ((box != null) && (hitTest(point, box))) {
				return index;
			}
			++index;
		}
		return null;
	}
	private final boolean
	containsPoint(final android.graphics.RectF rect, final PointF point) {
		return rect.contains(point.x, point.y);
	}
	@Override
	public boolean onDown(MotionEvent e) {
		// While collapsed, a touch inside the track only counts on the handle
		if (e != null && !params.isExpanded() && hitTest(toPointF(e), bounds.getTrackRect())
				&& !hitTest(toPointF(e), bounds.getEndRect())) {
			return false;
		}

		// Ignore touches outside the track
		if (e != null && !hitTest(toPointF(e), bounds.getTrackRect())) {
			return false;
		}

		// Also reached when e is null, since both checks above need a non-null event to reject.
		listener.onTouchDown();
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // velocityX is in pixels per second and its absolute value must exceed 250: -600 passes
        // and is reported as -300, while exactly 250 is rejected.
        if  (   (e1 == null)    ||
                (Math.abs(velocityX) <= 250.0f)  ||
                !hitTest (toPointF(e1), bounds.getTrackRect())) {
            return false;
        }
        // Notify listeners of the fling action with half the velocity
        listener.onFling(velocityX / 2.0f);
        return true;

    }

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (e1 == null) return false;
		// Scroll only when the gesture started within the track rectangle
		if (hitTest(toPointF(e1), bounds.getTrackRect())) {
			// distanceX is passed on unchanged; GestureDetector reports it as previous x minus
			// current x, so it is positive when the finger moves left.
			listener.onScroll(distanceX);
			return true;
		}
		return false;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		if (e != null) {
			// Check if the tap is inside the handle
			if (hitTest(toPointF(e), bounds.getEndRect())) {
				listener.onToggle();
				return true;
			}

			// If the panel is expanded, check if a theme was selected
			if (params.isExpanded()) {
				// Checked after the handle, so a tap that lies on both the handle and an item
				// toggles instead of selecting.
				final Integer index = findThemeAt(toPointF(e));
				if (index != null) {
					listener.onThemeSelected(index);
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}
}
