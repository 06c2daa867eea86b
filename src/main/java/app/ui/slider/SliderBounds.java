package app.ui.slider;

import android.content.Context;

import app.view.LimitedRectF;
import app.view.ViewUtils;

/**
 * A slider's track and thumb: the thumb's centre runs from a radius inside the left edge to a
 * radius inside the right one. Its minimum height fits the thumb.
 */
public class SliderBounds extends LimitedRectF {

    private final SliderParams params;
    private final float thumbRadius;

    public SliderBounds(Context context, SliderParams params) {
        this.params = params;
        this.thumbRadius = ViewUtils.dpToPx(12, context);
        setMinValue(4 * thumbRadius);
    }

    public float thumbRadius() {
        return thumbRadius;
    }

    public float minThumbCenterX() {
        return left + thumbRadius;
    }

    public float maxThumbCenterX() {
        return right - thumbRadius;
    }

    public float trackLength() {
        return maxThumbCenterX() - minThumbCenterX();
    }

    /** The thumb centre's x for the current value. */
    public float thumbX() {
        return minThumbCenterX() + params.getValue() * trackLength();
    }

    public boolean isOnThumb(float x, float y) {
        float dx = x - thumbX(), dy = y - centerY();
        float reach = 2 * thumbRadius;
        return dx * dx + dy * dy <= reach * reach;
    }
}
