package app.sudoku.ui.board;

import android.os.SystemClock;

/**
 * A cell's animation over time: an expanding circle grows past its size to the peak and settles;
 * a collapsing one shrinks to nothing; a placed digit grows in. The text grows (or, collapsing,
 * shrinks) with it, and the cell's new content shows from halfway on.
 */
public class CellAnimator {

    public enum AnimationStyle { PLACED, COLLAPSE, EXPAND }

    private static final float DURATION_MILLIS = 300f;
    private static final float PEAK_AT = 0.7f;

    private final CellAnimatorArgs args;
    private final long start;

    public CellAnimator(CellAnimatorArgs args) {
        this.args = args;
        this.start = SystemClock.uptimeMillis() + args.delay;
    }

    public AnimationStyle getStyle() {
        return args.style;
    }

    /** From 0 before the start to 1 at the end. */
    private float progress() {
        float t = (SystemClock.uptimeMillis() - start) / DURATION_MILLIS;
        return Math.max(0f, Math.min(1f, t));
    }

    public boolean isRunning() {
        return SystemClock.uptimeMillis() < start + (long) DURATION_MILLIS;
    }

    public boolean isPastThreshold() {
        return progress() >= 0.5f;
    }

    /** How far the content has come in: 0 to 1, or 1 to 0 while collapsing. */
    public float getRadiusFraction() {
        float t = progress();
        return args.style == AnimationStyle.COLLAPSE ? 1f - t : t;
    }

    public float getTextRadius() {
        return args.textSize * getRadiusFraction();
    }

    public float getCurrentRadius() {
        float t = progress();
        if (args.style == AnimationStyle.COLLAPSE) return (1f - t) * args.diameter / 2;
        if (t < PEAK_AT) return t / PEAK_AT * args.peakDiameter / 2;
        float settle = (t - PEAK_AT) / (1f - PEAK_AT);
        return (args.peakDiameter + (args.diameter - args.peakDiameter) * settle) / 2;
    }
}
