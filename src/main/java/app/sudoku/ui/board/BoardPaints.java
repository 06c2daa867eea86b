/*
 * Creates and recolors the Paint objects used to draw the board: grid lines, digit text and the
 * circles behind highlighted cells. create builds every paint for one cell size. It makes the text
 * paints as copies of one base text paint so they share font, size and alignment, then calls
 * applyTheme to fill in colors. applyTheme can be called again later on the same instance to
 * recolor those same Paint objects in place, so code that already holds them picks up the new
 * theme without rebuilding.
 */
package app.sudoku.ui.board;

import android.content.Context;
import android.graphics.Paint;

import app.sudoku.theme.Theme;
import app.view.ViewUtils;

public class BoardPaints {

    /**
     * Digit text size is the cell size divided by this, e.g. a 90 px cell gives 50 px text.
     */
    private static final float TEXT_SIZE_RATIO = 1.8f;

    /**
     * Stroke widths in dp; dpToPx turns them into pixels for the current screen.
     */
    private static final float THICK_STROKE_DP = 1.85f;
    private static final float THIN_STROKE_DP = 0.85f;

    public Paint thickLinePaint;

    public Paint thinLinePaint;

    public Paint selectedLinePaint;

    public Paint sameDigitCirclePaint;

    public Paint candidateCirclePaint;

    public Paint selectedCirclePaint;

    public Paint invalidCirclePaint;

    public Paint digitPaint;

    public Paint givenDigitPaint;

    public Paint userDigitPaint;

    public Paint sameDigitTextPaint;

    public Paint selectedTextPaint;

    public Paint invalidTextPaint;

    private static Paint textPaint(float textSize, Context activity) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(textSize);
        p.setTypeface(ViewUtils.getRubikRegularFont(activity));
        p.setTextAlign(Paint.Align.LEFT);
        return p;
    }

    private static Paint strokePaint(Theme theme, Context activity) {
        Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeWidth(
                ViewUtils.dpToPx(THICK_STROKE_DP, activity));
        strokePaint.setColor(theme.getColor(14));
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        return strokePaint;
    }

    private static Paint createThinLinePaint(Theme theme, Context context) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(
                ViewUtils.dpToPx(THIN_STROKE_DP, context));
        paint.setColor(theme.getColor(15));
        return paint;
    }

    public static BoardPaints create(Theme theme, float cellSize, Context activity) {
        BoardPaints p = new BoardPaints();
        p.thickLinePaint = strokePaint(theme, activity);
        p.thinLinePaint = createThinLinePaint(theme, activity);
        // Copying the thin paint gives the selected line the thin stroke width; applyTheme then
        // gives it the thick-line color slot.
        p.selectedLinePaint = new Paint(p.thinLinePaint);
        float textSize = cellSize / TEXT_SIZE_RATIO;
        p.digitPaint = textPaint(textSize, activity);
        // Each copy inherits the base text size, typeface and alignment, so only the colors set in
        // applyTheme tell them apart.
        p.givenDigitPaint = new Paint(p.digitPaint);
        p.userDigitPaint = new Paint(p.digitPaint);
        p.selectedTextPaint = new Paint(p.digitPaint);
        p.sameDigitTextPaint = new Paint(p.digitPaint);
        p.invalidTextPaint = new Paint(p.digitPaint);
        p.sameDigitCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.selectedCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.candidateCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.invalidCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.applyTheme(theme);
        return p;
    }

    /**
     * Only sets colors, so create must have made every paint first; on a bare new BoardPaints()
     * the fields are null.
     */
    public void applyTheme(Theme theme) {
        thickLinePaint.setColor(theme.getColor(14));
        thinLinePaint.setColor(theme.getColor(15));
        selectedLinePaint.setColor(theme.getColor(14));
        givenDigitPaint.setColor(theme.getColor(5));
        userDigitPaint.setColor(theme.getColor(2));
        selectedTextPaint.setColor(theme.getColor(4));
        sameDigitTextPaint.setColor(theme.getColor(7));
        invalidTextPaint.setColor(theme.getColor(6));
        selectedCirclePaint.setColor(theme.getColor(12));
        sameDigitCirclePaint.setColor(theme.getColor(13));
        candidateCirclePaint.setColor(theme.getColor(11));
        invalidCirclePaint.setColor(theme.getColor(9));
    }
}
