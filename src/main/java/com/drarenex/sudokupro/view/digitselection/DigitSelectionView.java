/*
 * Draws ten circular buttons in two rows of five (digits 1 to 9, then X), turns touches into digit
 * choices for a listener, and fades a button back to its idle look after release or deselection.
 * onMeasure derives cell size, gap, grid origin and button centers from the padded area, then
 * builds the paints that applyTheme colors. onDraw chooses active, fading or idle paints per
 * button from activeIndex, pressedIndex and the per-button pressTimes. Press, release and
 * setActiveDigit stamp pressTimes and start a background thread that keeps redrawing until no fade
 * is running. A theme must be set before the first measure, since createTextPaint reads its
 * colors.
 */
package com.drarenex.sudokupro.view.digitselection;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.sudoku.theme.Theme;
import app.sudoku.theme.Themeable;
import app.view.ViewUtils;
import app.sudoku.core.view.gesture.GestureListener;

import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.Map;

public class DigitSelectionView extends View implements Themeable {

    /**
     * Gap is cellSize divided by this, so the gap is 0.15 of a cell: a 100px cell gives a 15px
     * gap.
     */
    private static final double CELL_SCALE = 6.666666666666667;
    /**
     * Digit text size is cellSize divided by this, about 0.55 of a cell.
     */
    private static final double GAP_SCALE = 1.8181818181818181;
    /**
     * Indexed by button: buttons 0 to 8 show 1 to 9, button 9 shows X.
     */
    private static final char[] DIGIT_LABELS = new char[] { '1', '2', '3', '4', '5', '6', '7', '8', '9', 'X'};
    /**
     * Remaining-count text size is cellSize divided by this, about 0.23 of a cell.
     */
    private static final double RING_SCALE = 4.3478260869565215;
    /**
     * Ring stroke width in dp; the ring radius is also inset by half of it.
     */
    private static final float STROKE_DP = 0.9f;

    private static final int DIGIT_COUNT = 9;
    /**
     * Maps a button index to the digit value reported outward; button 9 (X) reports 0.
     */
    private static final int[] DISPLAY_ORDER = new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 0 };
    private static final int GRID_ROWS_HALF = 5;
    /**
     * Inverse of DISPLAY_ORDER: digit 0 maps to button 9 and digit 1 maps to button 0.
     */
    private static final int[] INDEX_ORDER = new int[] { 9, 0, 1, 2, 3, 4, 5, 6, 7, 8};

    private static final String TAG = DigitSelectionView.class.getSimpleName();

    private static final int THEME_TEXT_INDEX = 10;
    private static final int PAINT_THEME_INDEX = 3;

    /**
     * The remaining count is this minus the placed occurrences of the digit.
     */
    private static final int REMAINING_MAX = 9;
    /**
     * How long a button fades after its pressTimes entry is stamped.
     */
    private static final long PRESS_ANIMATION_MS = 150;

    private float areaHeight;

    private float areaWidth;

    private Paint activeCirclePaint;

    private Paint activeFillPaint;

    private Paint activeHintPaint;

    private Paint activeTextPaint;

    private boolean animationsEnabled = true;

    /**
     * Ten centers indexed by button, rebuilt on every measure.
     */
    private Point[] buttonCenters;

    private float cellGap;

    private float cellSize;

    private Paint digitPaint;

    private GestureDetector gestureDetector;

    private Point gridOrigin;

    private Paint hintColorPaint;

    private Paint hintTextPaint;

    private Paint inactiveHintPaint;

    private Paint inactiveRingPaint;

    private Paint inactiveTextPaint;

    private Paint fillPaintPlain;

    private OnDigitSelectedListener listener;

    private Paint outlinePaint;

    private Paint inactiveOutlinePaint;

    /**
     * Per-button time of the last press, release or deselection; zero at start, so no button
     * animates until stamped.
     */
    private long[] pressTimes;

    private Theme theme;

    /**
     * Button index (not digit value) of the digit chosen through setActiveDigit.
     */
    private Integer activeIndex;

    private boolean showRemainingDigits;

    /**
     * Button held down right now; cleared by release.
     */
    private Integer pressedIndex;

    /**
     * Digit value to number of placements; null makes every remaining count zero.
     */
    private Map<Integer, Integer> usedDigits;

    public DigitSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    /**
     * Reports the digit value rather than the button index, e.g. button 9 reports 0; the listener
     * must be set before any press.
     */
    private void notifyDigitSelected(int idx) {
        listener.onDigitSelected(DISPLAY_ORDER[idx]);
    }

    /**
     * Skipped until onMeasure has built the paints; initPaints calls this again, so a theme set
     * earlier still takes effect.
     */
    private void applyTheme() {
        if (!isMeasured()) {
            return;
        }
        activeCirclePaint.setColor(theme.getColor(PAINT_THEME_INDEX));
        fillPaintPlain.setColor(theme.getColor(THEME_TEXT_INDEX));
        outlinePaint.setColor(theme.getColor(THEME_TEXT_INDEX));
        activeTextPaint.setColor(theme.getColor(PAINT_THEME_INDEX));

        activeHintPaint.setColor(theme.getColor(PAINT_THEME_INDEX));
        hintColorPaint.setColor(theme.getColor(0));
        inactiveTextPaint.setColor(theme.getColor(0));
        inactiveHintPaint.setColor(theme.getColor(1));
        inactiveRingPaint.setColor(theme.getColor(8));
        activeFillPaint.setColor(theme.getColor(THEME_TEXT_INDEX));
        inactiveOutlinePaint.setColor(theme.getColor(8));
    }


    /**
     * A new thread is started for each call; each one exits once no fade is running.
     */
    private void startRedrawLoop() {
        new Thread(new RedrawLoop()).start();
    }



    public class RedrawLoop implements Runnable {

        @Override
        public void run() {
            // postInvalidate is used because this loop runs off the UI thread; polling every 12ms
            // keeps the fade smooth.
            while (isAnimating(DigitSelectionView.this)) {
                postInvalidate();
                try {
                    Thread.sleep(12);
                }
                catch (InterruptedException e) {
                    // An interruption is only logged, so the loop keeps running until the fades
                    // end.
                    e.printStackTrace();
                }
            }
            // One more redraw after the loop, so the settled idle look gets drawn.
            postInvalidate();
        }
    }

    /**
     * Turns a cell size into a gap size, e.g. 100 becomes 15.
     */
    private float scaleUnit(float unit) {
        return unit / (float) CELL_SCALE;
    }

    /**
     * Maps 0..1 to 0..255, truncating: 0.5 gives 127.
     */
    private int alphaFromFraction(float percent) {
        return (int) (255.0f * percent);
    }

    public static boolean isAnimating(DigitSelectionView digitSelectionView) {
        return digitSelectionView.isAnyPressAnimating();
    }


    /**
     * digitPaint is first created in onMeasure, so a non-null value means all paints exist.
     */
    private boolean isMeasured() {
        return digitPaint != null;
    }

    /**
     * Uses the width-based size when two rows plus a gap still fit the height, otherwise the
     * height-based one. For 560x300, cellWidth is 100 and 2*100+15 = 215 < 300, so 100 is used;
     * for 560x172, 215 is not below 172, so 172/2.15 = 80 is used.
     */
    private float computeCellSize(float areaWidth, float areaHeight) {
        // Five buttons and four gaps wide, two buttons and one gap high, measured in gap units
        float cellWidth = (float) (areaWidth * CELL_SCALE / 37.333333333333336);
        float cellHeight = (float) (areaHeight * CELL_SCALE / 14.333333333333334);
        if (2 * cellWidth + scaleUnit(cellWidth) < areaHeight) {
            return cellWidth;
        }
        else {
            return cellHeight;
        }
    }

    /**
     * Fills buttons 0 to 4 on the first row and 5 to 9 on the second, stepping cellSize + cellGap.
     * It needs gridOrigin from updateLayout first. With no padding, origin (0,0), cell 100 and gap
     * 15, the centers are (50,50), (165,50) and so on, and the second row sits at y 165.
     */
    private void computeButtonCenters() {
        buttonCenters = new Point[DIGIT_COUNT + 1];
        int idx = 0;
        float radius = cellSize / 2.0f;
        Point point = new Point();
        point.x = getPaddingLeft() + radius + gridOrigin.x;
        point.y = getPaddingTop() + radius + gridOrigin.y;
        Point start = new Point(point);
        for (int i = 0; i < GRID_ROWS_HALF; i++) {
            buttonCenters[idx] = new Point(start);
            start.x += cellSize + cellGap;
            idx++;
        }
        // Moves down one row and restarts x from the first column.
        point.y += cellSize + cellGap;
        start = new Point(point);
        for (int j = 0; j < GRID_ROWS_HALF; j++) {
            buttonCenters[idx] = new Point(start);
            start.x += cellSize + cellGap;
            idx++;
        }
    }

    /**
     * Centers the block inside the padded area; cellSize and cellGap must already be set. For
     * 560x300 with a 560x215 block, the origin is (0, 42.5).
     */
    private Point computeGridOrigin() {
        Point point = new Point();
        float buttonAreaWidth = getButtonAreaWidth();
        float buttonAreaHeight = getButtonAreaHeight();
        point.x = (areaWidth - buttonAreaWidth) / 2.0f;
        point.y = (areaHeight - buttonAreaHeight) / 2.0f;
        return point;
    }

    /**
     * Paints are chosen in this order: active (chosen or held), then fading with decelerated
     * progress, then idle.
     */
    private void drawButtons(Canvas canvas) {
        float radius = cellSize / 2.0f;
        int i = 0;
        while (i < buttonCenters.length) {
            // Used 7 times gives 2; used 11 times gives -2, shown as "2+". Zero hides the label,
            // and the X button never shows one.
            int remainingCount = getRemainingCount(i);
            ActivePaints paints = isActive(i) ? getActivePaints() : isPressAnimating(i)
                    ? getTransitionPaints(new DecelerateInterpolator().getInterpolation(
                    getPressProgress(i)))
                    : getInacivePaints();
            Point point = buttonCenters[i];
            drawRing(canvas, point, radius, paints.ringPaint);
            drawFill(canvas, point, radius, paints.fillPaint);
            drawDigitLabel(canvas, String.valueOf(DIGIT_LABELS[i]), point, paints.textPaint);
            // A negative count means the digit is placed more often than allowed
            if (this.showRemainingDigits && (i < DIGIT_COUNT) && remainingCount != 0) {
                drawRemainingLabel(canvas, remainingCount < 0 ? Math.abs(remainingCount) + "+" : String.valueOf(remainingCount), point, paints.hintPaint);
            }
            i++;
        }
    }

    /**
     * The radius is inset by half the stroke so the stroke stays inside the button circle; a null
     * paint (active look) draws no ring.
     */
    private void drawRing(Canvas canvas, Point point, float radius, Paint ringPaint) {
        if (ringPaint != null) {
            canvas.drawCircle(point.x, point.y, radius - ViewUtils.dpToPx(STROKE_DP, getContext())/ 2.0f, ringPaint);
        }
    }

    /**
     * A null paint (idle look) leaves the circle unfilled.
     */
    private void drawFill(Canvas canvas, Point point, float radius, Paint fillPaint) {
        if (fillPaint != null) {
            canvas.drawCircle(point.x, point.y, radius, fillPaint);
        }
    }

    /**
     * Centers the text's bounds in the cellSize square around the center; offset turns that into
     * drawText's baseline-left origin.
     */
    private void drawDigitLabel(Canvas canvas, String text, Point point, Paint textPaint) {
        if (textPaint != null) {
            float halfSize = cellSize / 2.0f;
            Point offset = measureTextOffset(text, (int) cellSize, (int) cellSize, textPaint);
            Point out = new Point(point);
            out.x = point.x - halfSize + offset.x;
            out.y = point.y - halfSize + offset.y;
            canvas.drawText(text, out.x, out.y, textPaint);
        }
    }

    /**
     * Centers the text in a strip 0.2 of a cell tall that starts 0.74 of a cell below the square's
     * top, i.e. in the lower part of the circle.
     */
    private void drawRemainingLabel(Canvas canvas, String text, Point point, Paint hintPaint) {
        if (hintPaint != null) {
            float halfSize = cellSize / 2.0f;
            Point offset = measureTextOffset(text, (int) cellSize, (int) (0.2f * cellSize), hintPaint);
            Point out = new Point(point);
            out.x = point.x - halfSize + offset.x;
            out.y = (point.y - halfSize) + (0.74f * cellSize) + offset.y;
            canvas.drawText(text, out.x, out.y, hintPaint);
        }
    }

    /**
     * Strictly inside the circle only; a touch in a gap or corner returns null. The positive gap
     * keeps the circles from overlapping, so at most one matches.
     */
    private Integer findButtonAt(float x, float y) {
        for (int i = 0; i < buttonCenters.length; i++) {
            Point point = buttonCenters[i];
            float radius = cellSize / 2.0f;
            float dx = x - point.x;
            float dy = y - point.y;
            if (dx * dx + dy * dy < radius * radius) {
                return i;
            }
        }
        return null;
    }

    /**
     * Two rows and one gap.
     */
    private float getButtonAreaHeight() {
        return (2 * cellSize) + cellGap;
    }

    /**
     * Five columns and four gaps.
     */
    private float getButtonAreaWidth() {
        return (5 * cellSize) + 4 * cellGap;
    }

    /**
     * Reads theme color 0, so the theme must already be set. Left alignment matches
     * measureTextOffset, which does the centering.
     */
    private Paint createTextPaint(float textSize, Typeface font) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(theme.getColor(0));
        paint.setTextSize(textSize);
        paint.setTypeface(font);
        paint.setTextAlign(Paint.Align.LEFT);
        return paint;
    }

    /**
     * A null digitPaint marks the view as not yet measured.
     */
    private void init() {
        theme = null;
        gestureDetector = new GestureDetector(getContext(), new GestureListener(this));
        pressTimes = new long[DIGIT_COUNT + 1];
        usedDigits = new HashMap();
        digitPaint = null;
        gridOrigin = new Point(0.0f, 0.0f);
    }

    /**
     * The copies inherit font and size from the two text paints; stroke width is converted from dp
     * to pixels.
     */
    private void initPaints() {
        float strokeWidth = ViewUtils.dpToPx(STROKE_DP, getContext());
        activeCirclePaint = new Paint(digitPaint);
        inactiveTextPaint = new Paint(digitPaint);
        inactiveHintPaint = new Paint(hintTextPaint);
        activeTextPaint = new Paint(digitPaint);
        activeHintPaint = new Paint(hintTextPaint);
        hintColorPaint = new Paint(digitPaint);

        this.outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(Paint.Style.STROKE);

        this.fillPaintPlain = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.inactiveRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        inactiveRingPaint.setStyle(Paint.Style.STROKE);
        inactiveRingPaint.setStrokeWidth(strokeWidth);

        this.activeFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.inactiveOutlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        inactiveOutlinePaint.setStyle(Paint.Style.STROKE);
        inactiveOutlinePaint.setStrokeWidth(strokeWidth);

        applyTheme();
    }

    /**
     * Drives the redraw loop: it stays alive while any of the ten buttons is fading.
     */
    private boolean isAnyPressAnimating() {
        for (int i = 0; i < DIGIT_COUNT + 1; i++) {
            if (isPressAnimating(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A held button looks chosen even when another digit is active.
     */
    private boolean isActive(int idx) {
        if ((this.activeIndex != null) && (idx == this.activeIndex)) {
            return true;
        }

        return (this.pressedIndex != null) && (idx == this.pressedIndex);
    }

    /**
     * With animations off this is always false, so buttons switch at once and the redraw loop ends
     * after one pass.
     */
    private boolean isPressAnimating(int idx) {
        return animationsEnabled && (System.currentTimeMillis() - pressTimes[idx] < PRESS_ANIMATION_MS);
    }

    /**
     * Stamping the held button starts its fade; the thread is started even if nothing was held and
     * then exits after one redraw.
     */
    public void release() {
        if (this.pressedIndex != null) {
            pressTimes[this.pressedIndex] = System.currentTimeMillis();
        }
        this.pressedIndex = null;
        startRedrawLoop();
    }

    /**
     * The listener is called as soon as a button is hit, not on release; a miss changes nothing.
     */
    public void press(float x, float y) {
        Integer pressIndex = findButtonAt(x, y);
        if (pressIndex != null) {
            pressTimes[pressIndex] = System.currentTimeMillis();
        }
        if (pressIndex != null) {
            this.pressedIndex = pressIndex;
            notifyDigitSelected(pressIndex);
            postInvalidate();
        }
    }

    public boolean isAnimationsEnabled() {
        return this.animationsEnabled;
    }

    /**
     * Returns the digit value, e.g. 0 when the X button is active.
     */
    public Integer getActiveDigit() {
        return this.activeIndex == null ? null : Integer.valueOf(DISPLAY_ORDER[this.activeIndex]);
    }


    @Override
    public Theme getTheme() {
        return this.theme;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawButtons(canvas);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        updateLayout(width, height);
        computeButtonCenters();
        Typeface regularFont = ViewUtils.getRubikRegularFont(getContext());
        Typeface mediumFont = ViewUtils.getRubikMediumFont(getContext());
        digitPaint = createTextPaint(cellSize / ((float) GAP_SCALE), mediumFont);
        hintTextPaint = createTextPaint(cellSize / ((float) RING_SCALE), regularFont);
        initPaints();
        setMeasuredDimension(width, height);
    }


    /**
     * Up or cancel ends the press here; every other action goes to the gesture detector.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Up and cancel both clear the held button, so it starts fading.
        if (MotionEvent.ACTION_UP != event.getAction() && MotionEvent.ACTION_CANCEL != event.getAction()) {
            return this.gestureDetector.onTouchEvent(event);
        } else {
            release();
            return true;
        }
    }

    /**
     * Takes a digit value 0 to 9, stored as a button index: 5 becomes button 4, 0 becomes button
     * 9. The button that was active gets stamped so it fades out; other values throw.
     */
    public void setActiveDigit(Integer idx) {
        if (!((idx == null) || ((idx >= 0) && (idx <= DIGIT_COUNT)))) {
            throw new InvalidParameterException("Non-existing digit: " + String.valueOf(idx));
        }
        if (this.activeIndex != null) {
            pressTimes[this.activeIndex] = System.currentTimeMillis();
            startRedrawLoop();
        }

        if (idx == null) {
            this.activeIndex = null;
        }
        else {
            this.activeIndex = INDEX_ORDER[idx];
        }
        postInvalidate();
    }

    public void setAnimationsEnabled(boolean enabled) {
        this.animationsEnabled = enabled;
    }

    /**
     * textBounds is the same Rect as containerBounds, so the container size is read before
     * getTextBounds overwrites it. For a 100 by 100 box and text bounds left 2, width 40, height
     * 50, bottom 0: x = 50-20-2 = 28, y = 50+25-0 = 75.
     */
    private Point measureTextOffset(String text, int width, int height, Paint paint) {
        Rect containerBounds = new Rect();
        containerBounds.set(0, 0, width, height);
        int containerHeight = containerBounds.height();
        int containerWidth = containerBounds.width();
        Rect textBounds = containerBounds;
        paint.getTextBounds(text, 0, text.length(), textBounds);
        Point offset = new Point();
        offset.x = (containerWidth / 2f) - (textBounds.width() / 2f) - textBounds.left;
        offset.y = (containerHeight / 2f) + (textBounds.height() / 2f) - textBounds.bottom;
        return offset;
    }


    public void setOnDigitSelectedListener(OnDigitSelectedListener listener) {
        this.listener = listener;
    }


    public void setShowRemainingDigits(boolean show) {
        this.showRemainingDigits = show;
    }


    @Override
    public void setTheme(Theme theme) {
        this.theme = theme;
        applyTheme();
        invalidate();
    }

    /**
     * The map is stored as given; later changes to it appear on the next draw.
     */
    public void setUsedDigits(Map<Integer, Integer> digitOccurences) {
        this.usedDigits = digitOccurences;
        postInvalidate();
    }

    /**
     * Active look: filled circle, no ring.
     */
    private ActivePaints getActivePaints() {
        ActivePaints paints = new ActivePaints();
        paints.fillPaint = activeFillPaint;
        paints.ringPaint = null;
        paints.textPaint = activeTextPaint;
        paints.hintPaint = activeHintPaint;
        return paints;
    }

    /**
     * Idle look: ring only, no fill.
     */
    private ActivePaints getInacivePaints() {
        ActivePaints paints = new ActivePaints();
        paints.fillPaint = null;
        paints.ringPaint = inactiveRingPaint;
        paints.textPaint = inactiveTextPaint;
        paints.hintPaint = inactiveHintPaint;
        return paints;
    }

    /**
     * Padding is removed first; cell size, gap and origin follow in that order because each needs
     * the one before.
     */
    private void updateLayout(int width, int height) {
        areaWidth = (width - getPaddingLeft()) - getPaddingRight();
        areaHeight = (height - getPaddingTop()) - getPaddingBottom();
        cellSize = computeCellSize(areaWidth, areaHeight);
        cellGap = scaleUnit(cellSize);
        gridOrigin = computeGridOrigin();
    }

    /**
     * At progress 0 the button still looks active; at 1 the fill is transparent and text colors
     * match the idle ones. The blend factor is 1 - progress because blendColor runs from idle
     * toward active.
     */
    private ActivePaints getTransitionPaints(float progress) {
        ActivePaints paints = new ActivePaints();
        paints.fillPaint = new Paint(activeFillPaint);
        paints.fillPaint.setAlpha(alphaFromFraction(1 - progress));
        paints.ringPaint = inactiveRingPaint;
        paints.textPaint = new Paint(activeTextPaint);
        paints.textPaint.setColor(blendColor(inactiveTextPaint.getColor(), activeTextPaint.getColor(), 1 - progress));
        paints.hintPaint = new Paint(activeHintPaint);
        paints.hintPaint.setColor(blendColor(inactiveHintPaint.getColor(), activeHintPaint.getColor(), 1 - progress));
        return paints;
    }

    /**
     * Mix 0 gives from, 1 gives to; alpha is dropped. Black to white at 0.25 gives 63 per channel.
     */
    private int blendColor(int from, int to, float mix) {
        float inverseMix = 1 - mix;
        return Color.rgb((int) ((Color.red(from) * inverseMix) + (Color.red(to) * mix)),
                (int) ((Color.green(from) * inverseMix) + (Color.green(to) * mix)),
                (int) ((Color.blue(from) * inverseMix) + (Color.blue(to) * mix)));
    }

    /**
     * Clamped to 0..1, e.g. 75ms after a stamp gives 0.5; a negative value only arises if the
     * clock moved backward.
     */
    private float getPressProgress(int idx) {
        double progress = (System.currentTimeMillis() - pressTimes[idx]) / (double) PRESS_ANIMATION_MS;
        if (progress > 1.0) {
            return 1.0f;
        }
        return progress < 0.0 ? 0.0f : (float) progress;
    }

    /**
     * For the X button the lookup key is 0.
     */
    private int getRemainingCount(int idx) {
        if (this.usedDigits == null) {
            return 0;
        }
        Integer count = this.usedDigits.get(DISPLAY_ORDER[idx]);
        return REMAINING_MAX - (count == null ? 0 : count);
    }

    /**
     * Receives 1 to 9 for digits and 0 for the X button.
     */
    public interface OnDigitSelectedListener {
        void onDigitSelected(int i);
    }

    /**
     * Mutable coordinate pair; the copy constructor lets layout code advance one point without
     * moving stored centers.
     */
    public static class Point {
        public float x;
        public float y;

        public Point(Point other) {
            this.x = other.x;
            this.y = other.y;
        }

        public Point(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public Point() {
        }
    }

    /**
     * A null member means that layer is not drawn for the button.
     */
    public static class ActivePaints {
        public Paint ringPaint;
        public Paint fillPaint;
        public Paint textPaint;
        public Paint hintPaint;

        private ActivePaints() {
        }
    }

}
