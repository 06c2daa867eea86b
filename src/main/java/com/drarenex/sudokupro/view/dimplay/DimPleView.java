package com.drarenex.sudokupro.view.dimplay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.sudoku.theme.Theme;
import app.sudoku.theme.Themeable;

/**
 * A faint pattern of dimples (rings of dots) behind the splash screen and the main menu; it fades
 * in on the splash screen.
 */
public class DimPleView extends View implements Themeable {

    private static final int RINGS = 4;
    private static final int DOTS_PER_RING = 12;

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Theme theme;

    public DimPleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTheme(new Theme(context));
    }

    /** Before the splash screen's pulse: at rest. */
    public void prepare() {
        setup();
    }

    /** At rest, full size. */
    public void setup() {
        setScaleX(1f);
        setScaleY(1f);
    }

    /** One slow pulse outwards and back. */
    public void startAnimation() {
        animate().scaleX(1.15f).scaleY(1.15f).setDuration(800)
                .withEndAction(() -> animate().scaleX(1f).scaleY(1f).setDuration(800).start())
                .start();
    }

    @Override
    public Theme getTheme() {
        return theme;
    }

    @Override
    public void setTheme(Theme theme) {
        this.theme = theme;
        // The thin lines' colour, faint.
        dotPaint.setColor((theme.getColor(15) & 0x00FFFFFF) | 0x40000000);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float step = Math.min(cx, cy) / (RINGS + 1);
        for (int ring = 1; ring <= RINGS; ring++) {
            for (int dot = 0; dot < DOTS_PER_RING; dot++) {
                double angle = 2 * Math.PI * (dot + ring / 2.0) / DOTS_PER_RING;
                canvas.drawCircle(cx + (float) (Math.cos(angle) * step * ring),
                        cy + (float) (Math.sin(angle) * step * ring), step / 6, dotPaint);
            }
        }
    }
}
