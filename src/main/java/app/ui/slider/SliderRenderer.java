/*
 * Paints the slider each frame from SliderParams and SliderBounds: a full-length track, an overlay
 * from the left end to the thumb, then the thumb circle on top.
 */
package app.ui.slider;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.view.Renderable;

/**
 * Draws a slider: the track, its part left of the thumb in the accent colour, and the thumb.
 */
public class SliderRenderer extends Renderable {

    private final SliderParams params;
    private final SliderBounds bounds;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SliderRenderer(SliderParams params, SliderBounds bounds) {
        this.params = params;
        this.bounds = bounds;
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        activePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void draw(Canvas canvas) {
        float y = bounds.centerY();
        // The stroke is half the thumb radius wide, and the round caps extend each line by half
        // that width past its ends.
        float width = bounds.thumbRadius() / 2;
        trackPaint.setColor(params.getTheme().getColor(8));
        trackPaint.setStrokeWidth(width);
        activePaint.setColor(params.getTheme().getColor(12));
        activePaint.setStrokeWidth(width);
        // Drawn first so that the active segment and the thumb, drawn after it, cover it.
        canvas.drawLine(bounds.minThumbCenterX(), y, bounds.maxThumbCenterX(), y, trackPaint);
        canvas.drawLine(bounds.minThumbCenterX(), y, bounds.thumbX(), y, activePaint);
        canvas.drawCircle(bounds.thumbX(), y, bounds.thumbRadius(), activePaint);
    }
}
