package app.ui.textad;

import android.graphics.Paint;

import app.view.LimitedRectF;

/**
 * The text ad's area: the text, then a square close control at its right end. Its minimum is
 * the height of a line of text with room around it, its maximum the width of the text and the
 * close control.
 */
public class TextAdBounds extends LimitedRectF {

    private final TextAdParams params;

    public TextAdBounds(TextAdParams params) {
        this.params = params;
    }

    @Override
    public Float getMinValue() {
        Paint.FontMetrics metrics = params.getPaint().getFontMetrics();
        setMinValue(2 * (metrics.descent - metrics.ascent));
        return super.getMinValue();
    }

    @Override
    public Float getMaxValue() {
        setMaxValue(params.getPaint().measureText(params.getText()) + 2 * getMinValue());
        return super.getMaxValue();
    }

    /** The left edge of the close control. */
    public float closeLeft() {
        return right - height();
    }

    public boolean isOnClose(float x, float y) {
        return contains(x, y) && x >= closeLeft();
    }
}
