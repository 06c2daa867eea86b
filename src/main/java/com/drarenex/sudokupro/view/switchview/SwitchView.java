/*
 * Draws an on/off switch as a circle whose width and height come from the measured content area,
 * with an "ON" or "OFF" label placed over it. The paints are built from the theme and the content
 * height once both are known, in onMeasure or in setTheme, and nothing is drawn before that. Touch
 * events go to a GestureDetector. The public tap methods toggle the state, but only when the
 * switch is enabled and the point is inside the content area. Every setState call updates the
 * label, recomputes its position, posts a redraw and notifies the listener.
 */
package com.drarenex.sudokupro.view.switchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.sudoku.theme.Theme;
import app.sudoku.theme.Themeable;
import app.sudoku.core.view.switchview.GestureListener;
import app.swipe.paint.SwipePaints;

public class SwitchView extends View implements Themeable {
    private static final String TAG = SwitchView.class.getSimpleName();
    private static final String LABEL_ON = "ON";
    private static final String LABEL_OFF = "OFF";

    private Theme theme;
    /**
     * Stays null until onMeasure or setTheme has a height to build it from. Each draw and position
     * step checks it first.
     */
    private SwipePaints paints;
    private GestureDetector gestureDetector;

    /**
     * These are set only by computeTextPosition and are read by drawLabel as the baseline origin.
     */
    private float textX, textY;
    /**
     * These are the content size with padding removed, set in onMeasure. They stay 0 until the
     * first measure, and setTheme relies on that to skip creating paints.
     */
    private float width, height;
    private String stateText;

    /**
     * This flag is kept apart from View's own enabled state, because setEnabled below never calls
     * super.
     */
    private boolean enabled;
    private boolean checked;

    private OnStateChangedListener onStateChangedListener;

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    // Centers the label across a square of the given size and down the content height, where the
    // thumb is; the result is stored in textX/textY.
    private Point computeTextPosition(String text, float textSize, Paint labelPaint) {
        int innerWidth;
        Rect rect = new Rect();
        // Callers pass the content width here, so the square's side is the width truncated to an
        // int, for example 120.7 becomes 120.
        float bounds = textSize + 0.0f;
        int i = (int) bounds;
        rect.set(0, 0, i, i);
        // This must be read before getTextBounds, which overwrites rect with the text's own
        // bounds.
        innerWidth = rect.width();
        labelPaint.getTextBounds(text, 0, text.length(), rect);
        Point point = new Point();
        // For example, inner width 120, text width 40 and left bearing 2 give 60 - 20 - 2 = 38,
        // plus the left padding.
        textX = getPaddingLeft() + ((innerWidth / 2.0f) - (rect.width() / 2.0f) - rect.left);
        // This is the baseline. With a height of 100, text height 30 and bottom 4, it gives 50 +
        // 15 - 4 = 61, plus top padding.
        textY = getPaddingTop() + ((height / 2.0f) + (rect.height() / 2.0f) - rect.bottom);
        return point;
    }

    /**
     * The disabled check comes first, so a disabled switch shows the accent fill whatever its
     * checked state.
     */
    private void drawThumb(Canvas canvas) {
        if (!enabled) {
            drawFilledCircle(canvas, paints.accentPaint);
        } else if (checked) {
            drawFilledCircle(canvas, paints.fillPaint);
        } else {
            drawOutlineCircle(canvas);
        }
    }

    /**
     * The radius is cut by half the stroke width so the stroke stays inside the height. With a
     * height of 100 and a stroke of 4, the radius is 48 and the outer edge lands at 50.
     */
    private void drawOutlineCircle(Canvas canvas) {
        Paint paint = this.paints.borderPaint;
        canvas.drawCircle(getPaddingLeft() + (width / 2.0f), getPaddingTop() + (height / 2.0f),
                (height / 2.0f) - (paint.getStrokeWidth() / 2.0f), paint);
    }

    private void drawFilledCircle(Canvas canvas, Paint paint) {
        canvas.drawCircle(getPaddingLeft() + (width / 2.0f), getPaddingTop() + (height / 2.0f),
                height / 2.0f, paint);
    }

    private void drawLabel(Canvas canvas) {
        Paint paint;
        // The label is taken from checked directly, not from stateText.
        String text = checked ? LABEL_ON : LABEL_OFF;
        if (!enabled) {
            paint = paints.hintPaint;
        } else {
            paint = checked ? paints.highlightPaint : paints.labelPaint;
        }
        canvas.drawText(text, textX, textY, paint);
    }

    private void initView() {
        checked = false;
        enabled = true;
        gestureDetector = new GestureDetector(getContext(), new GestureListener(this));
        // stateText has to be non-null before the first onMeasure, because computeTextPosition
        // calls length() on it.
        stateText = checked ? LABEL_ON : LABEL_OFF;
    }

    /**
     * The bounds are inclusive. With a left padding of 10 and a width of 100, x values from 10 to
     * 110 count as inside.
     */
    private boolean isTouchInside(float x, float y) {
        return !(x < getPaddingLeft()) &&
                !(x > getPaddingLeft() + width) &&
                !(y < getPaddingTop()) &&
                !(y > getPaddingTop() + height);
    }

    private void refresh() {
        postInvalidate();
    }

    private void updateState() {
        stateText = checked ? LABEL_ON : LABEL_OFF;
        // Before the first measure there are no paints, so positioning is left to onMeasure.
        if (paints != null) {
            computeTextPosition(stateText, width, paints.highlightPaint);
        }
        postInvalidate();
        // The listener is called on every setState, even when the value did not change.
        if (onStateChangedListener != null) {
            onStateChangedListener.onStateChanged(checked);
        }
    }

    public void disable() {
        setEnabled(false);
    }

    public void enable() {
        setEnabled(true);
    }

    @Override
    public Theme getTheme() {
        return theme;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Each of the two tap methods independently flips the state when the switch is enabled and the
     * point is inside.
     */
    public void onTapUp(float x, float y) {
        if (enabled && isTouchInside(x, y)) {
            setState(!checked);
        }
    }

    public void onTapConfirmed(float x, float y) {
        if (enabled && isTouchInside(x, y)) {
            setState(!checked);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (paints == null) return;

        drawThumb(canvas);
        drawLabel(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int specWidth = MeasureSpec.getSize(widthMeasureSpec);
        int specHeight = MeasureSpec.getSize(heightMeasureSpec);
        // For example, a spec width of 200 with padding of 10 on both sides gives a content width
        // of 180.
        width = (specWidth - getPaddingLeft()) - getPaddingRight();
        height = (specHeight - getPaddingTop()) - getPaddingBottom();
        // The spec sizes are used as they are, whatever the measure mode.
        setMeasuredDimension(specWidth, specHeight);
        if (paints == null) {
            // Paints are created once, from the first measured height. Later height changes do not
            // rebuild them.
            paints = SwipePaints.create(theme, getContext(), height);
        }
        computeTextPosition(stateText, width, paints.highlightPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Whether the event is consumed depends entirely on the detector's result.
        return gestureDetector.onTouchEvent(motionEvent);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the local flag changes, then a redraw is posted.
        this.enabled = enabled;
        refresh();
    }

    public void setOnStateChangedListener(OnStateChangedListener onStateChangedListener) {
        this.onStateChangedListener = onStateChangedListener;
    }

    public void setState(boolean checked) {
        this.checked = checked;
        updateState();
    }

    @Override
    public void setTheme(Theme swipeTheme) {
        theme = swipeTheme;
        if (paints != null) {
            // Existing paints are re-themed in place. New ones are made only once a height has
            // been measured.
            paints.applyTheme(swipeTheme);
        } else if (height != 0.0f) {
            paints = SwipePaints.create(theme, getContext(), height);
        }
        invalidate();
    }

    public interface OnStateChangedListener {
        void onStateChanged(boolean checked);
    }
}
