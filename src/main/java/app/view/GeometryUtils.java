package app.view;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * Contains some simple utility methods for dealing with {@link Rect} and {@link RectF}.
 *
 */
public final class GeometryUtils {

    /**
     * Returns a {@link RectF} of the size given by a point, centered within the rect.
     *
     * @param rect Some RectF within which the result will be centered.
     * @param child The width (x) and height (y) of the result.
     * @return A RectF with the width and height of child, centered within rect.
     */
    public static final RectF centerPointIn(RectF rect, PointF child) {
        // For example, rect (0,0,100,50) with child (40,20) gives offsets 30 and 15, so the result
        // is (30,15,70,35). A child larger than rect gets negative offsets and overhangs both
        // sides equally.
        PointF center = new PointF(rect.left + (rect.width() - child.x) / 2,
                rect.top + (rect.height() - child.y) / 2);

        return new RectF(center.x, center.y, center.x + child.x, center.y + child.y);
    }

    /**
     * Returns a RectF centered within another RectF.
     *
     * @param parent The bounds within which the child RectF will be centered.
     * @param child The RectF whose size will be used.
     * @return A RectF with the same width and height as child, but centered within parent.
     */
    public static final RectF centerRectIn(RectF parent, RectF child) {
        return centerPointIn(parent, new PointF(child.width(), child.height()));
    }

    public static final boolean containsPoint(RectF rect, PointF point) {
        // RectF.contains includes the left and top edges, excludes the right and bottom edges, and
        // is false for an empty rect.
        return rect.contains(point.x, point.y);
    }

    public static final Point toPoint(PointF source) {
        // Casting truncates toward zero, so -1.7 becomes -1, not -2.
        return new Point((int)source.x, (int)source.y);
    }

    public static final PointF toPointF(MotionEvent motionEvent){
        return new PointF(motionEvent.getX(), motionEvent.getY());
    }

    public static final Rect toRect(RectF source) {
        // Truncates each edge, which can shrink or shift the rect. For example,
        // (0.5,0.5,10.9,10.9) becomes (0,0,10,10).
        return new Rect((int)source.left, (int)source.top, (int)source.right, (int)source.bottom);
    }

    public static final boolean pointInRect(PointF point, RectF rect){
        return containsPoint(rect, point);
    }

    public static final boolean eventInRect(MotionEvent motionEvent, RectF rect){
        // getX and getY give the first pointer's coordinates, relative to the view that received
        // the event.
        PointF point = toPointF(motionEvent);
        return pointInRect(point, rect);
    }

    /**
     * Returns the smallest rectangle that contains both rectangles.
     */
    public static final RectF union(RectF rect1, RectF rect2) {
        // Empty rects are not skipped. An empty rect at (0,0) still stretches the result to
        // include the origin.
        return new RectF(
                Math.min(rect1.left, rect2.left),
                Math.min(rect1.top, rect2.top),
                Math.max(rect1.right, rect2.right),
                Math.max(rect1.bottom, rect2.bottom));
    }
}
