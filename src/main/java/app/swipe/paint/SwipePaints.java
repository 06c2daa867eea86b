/*
 * Builds the anti-aliased paints the swipe selector draws with and colors them from a theme.
 * create sets stroke width, typeface and text size, then calls applyTheme, which sets only the
 * colors and can run again later to recolor the same paints.
 */
package app.swipe.paint;

import android.content.Context;
import android.graphics.Paint;

import app.sudoku.theme.Theme;
import app.view.ViewUtils;

public class SwipePaints {

    private static final float STROKE_SCALE = 1.0f;
    private static final float TEXT_SCALE = 0.25f;

    public Paint borderPaint, fillPaint, accentPaint, labelPaint, highlightPaint, hintPaint;


    public static SwipePaints create(Theme theme, Context context, float baseFontSize) {
        SwipePaints paints = new SwipePaints();

        paints.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paints.borderPaint.setStyle(Paint.Style.STROKE);
        // A 1 dp stroke, converted to pixels for the device density.
        paints.borderPaint.setStrokeWidth(ViewUtils.dpToPx(STROKE_SCALE, context));

        paints.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paints.accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paints.labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paints.labelPaint.setTypeface(ViewUtils.getRubikRegularFont(context));
        paints.labelPaint.setTextSize(baseFontSize * TEXT_SCALE);

        // Copying the label paint gives highlight and hint the same typeface and text size; e.g.
        // baseFontSize 64 yields 16 for all three.
        paints.highlightPaint = new Paint(paints.labelPaint);
        paints.hintPaint = new Paint(paints.labelPaint);

        paints.applyTheme(theme);

        return paints;
    }

    public void applyTheme(Theme theme) {
        // A null theme leaves every color unchanged.
        if (theme != null) {
            this.borderPaint.setColor(theme.getColor(8));
            this.fillPaint.setColor(theme.getColor(10));
            this.accentPaint.setColor(theme.getColor(11));
            this.labelPaint.setColor(theme.getColor(0));
            this.highlightPaint.setColor(theme.getColor(3));
            this.hintPaint.setColor(theme.getColor(5));
        }
    }
}
