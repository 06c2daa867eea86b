package app.sudoku.ui.board;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;

/**
 * A Line that flickers: each one fades in and out on its own phase while the view redraws.
 */
public class FlashingLine extends Line {

    private static final double PERIOD_MILLIS = 900.0;

    private final double phase = Math.random() * 2 * Math.PI;

    public FlashingLine(float startX, float startY, float endX, float endY) {
        super(startX, startY, endX, endY);
    }

    public FlashingLine(Line line) {
        super(line);
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        int alpha = paint.getAlpha();
        double wave = Math.sin(2 * Math.PI * SystemClock.uptimeMillis() / PERIOD_MILLIS + phase);
        paint.setAlpha((int) (alpha * (0.6 + 0.4 * wave)));
        super.draw(canvas, paint);
        paint.setAlpha(alpha);
    }
}
