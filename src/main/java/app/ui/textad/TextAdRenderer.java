/*
 * Draws the text ad over TextAdBounds in three layers: a rounded panel, the text left-aligned and
 * vertically centred, and a cross centred in the square close area at the right end.
 */
package app.ui.textad;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.view.Renderable;

/**
 * Draws the text ad: a rounded panel with the text, and a cross as its close control.
 */
public class TextAdRenderer extends Renderable {

    private final TextAdParams params;
    private final TextAdBounds bounds;
    private final Paint panelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextAdRenderer(TextAdParams params, TextAdBounds bounds) {
        this.params = params;
        this.bounds = bounds;
    }

    @Override
    public void draw(Canvas canvas) {
        float radius = bounds.height() / 4;
        panelPaint.setColor(params.getTheme().getColor(11));
        canvas.drawRoundRect(bounds, radius, radius, panelPaint);

        Paint textPaint = params.getPaint();
        textPaint.setColor(params.getTheme().getColor(0));
        // Ascent is negative, so subtracting the average of descent and ascent moves the baseline
        // down by half the glyph height; for example, ascent -20 and descent 5 give centreY + 7.5.
        float baseline = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(params.getText(), bounds.left + radius, baseline, textPaint);

        crossPaint.setColor(params.getTheme().getColor(1));
        crossPaint.setStrokeWidth(textPaint.getTextSize() / 8);
        float size = bounds.height() / 6;
        // The close area is a square one height wide, so its centre lies half a height right of
        // closeLeft; the cross spans a third of the height.
        float cx = bounds.closeLeft() + bounds.height() / 2;
        float cy = bounds.centerY();
        canvas.drawLine(cx - size, cy - size, cx + size, cy + size, crossPaint);
        canvas.drawLine(cx - size, cy + size, cx + size, cy - size, crossPaint);
    }
}
