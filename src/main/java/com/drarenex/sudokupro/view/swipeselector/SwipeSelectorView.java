/*
 * A horizontal swipe picker that shows one label from a string array at a time, between a left and
 * a right arrow drawable. Label i rests at a scroll position of i times the content width. The
 * index nearest the current scrollPosition is the selection, and it decides which label onDraw
 * paints and how strongly that label fades. The public gesture methods either change
 * scrollPosition directly through scrollByDelta or pass a distance to the SwipeAnimator. Nothing
 * is drawn, and the arrows are neither laid out nor tinted, until a theme is set. onMeasure
 * supplies the sizes that all positions depend on.
 */
package com.drarenex.sudokupro.view.swipeselector;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.drarenex.sudokupro.R;

import app.sudoku.theme.Theme;
import app.sudoku.theme.Themeable;
import app.view.ViewUtils;
import app.swipe.motion.SwipeAnimator;
import app.swipe.motion.SwipeGestureListener;

public class SwipeSelectorView extends View implements Themeable {
    private static final String TAG = SwipeSelectorView.class.getSimpleName();

    /**
     * Passed to spToPx, so it is read as scaled pixels, both for the label paint and for the
     * wrap-content height.
     */
    private static final float TEXT_SIZE_DP = 15.0f;
    /**
     * Extra touch margin in dp, added inward from each arrow's bounds when deciding whether a
     * touch falls in that arrow's zone.
     */
    private static final float EDGE_PADDING_DP = 15.0f;
    /**
     * A multiplier of 1, so the arrow size equals contentHeight and the snap radius in
     * nearestMidPoint is half the content width.
     */
    private static final float NEW_ITEM_SCALE = 1.0f;
    /**
     * Bounds that clampSpeed applies to the magnitude handed to the animator's fling; the sign of
     * the original speed is kept.
     */
    private static final float MIN_SPEED = 1.5f;
    private static final float MAX_SPEED = 3.0f;
    private static final float VIEW_FIT_WITH = 0.5F;
    /**
     * Fraction of the content width over which the drawn label fades from full to zero opacity; at
     * a width of 300 px the label is invisible once it is 120 px from its rest point.
     */
    private static final float SNAP_RANGE_RATIO = 0.4F;
    /**
     * A factor of 1 between content width and label spacing, applied in computeMidPoints,
     * getMidPointDistance and indexForPosition alike so the three stay consistent.
     */
    private static final float SCROLL_SPEED = 1.0f;
    private static final int MAX_ALPHA = 255;
    private GestureDetector gestureDetector;
    private Paint textPaint;
    private int textSize;
    private SwipeAnimator scroller;

    /**
     * Height inside the top and bottom padding, set in onMeasure; the arrows are squares of this
     * size.
     */
    private float contentHeight;

    /**
     * Horizontal offset in pixels, where midPoints[i] shows label i at rest; scrollByDelta does
     * not clamp it, so a drag or animation can push it past either end.
     */
    private float scrollPosition;
    /**
     * Content width inside the horizontal padding, set in onMeasure; it is also the spacing
     * between neighbouring label rest positions.
     */
    private float midPointDistance;
    private float[] midPoints;
    private String[] labels;
    /**
     * Index nearest the current scrollPosition, updated continuously while scrolling.
     */
    private int selection;
    /**
     * Index an animation is heading toward; it can differ from selection during a fling and is
     * reset by settle and setSelection.
     */
    private int targetIndex;
    private Paint selectedTextPaint;
    private OnSelectionChangedListener selectionListener;
    private OnPositionChangedListener positionListener;
    private Theme theme;
    private Drawable leftArrow;
    private Drawable rightArrow;

    public SwipeSelectorView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Keeps the sign of the fling speed but forces its magnitude into the range MIN_SPEED to
     * MAX_SPEED: -5 gives -3, 0.2 gives 1.5, and 0 gives 1.5 because zero counts as positive.
     */
    private static float clampSpeed(float flingSpeed) {
        final float toAdd = (flingSpeed < 0) ? -1 : 1;
        final float baseSpeed;
        if (Math.abs(flingSpeed) < MIN_SPEED) {
            baseSpeed = MIN_SPEED;
        } else if (Math.abs(flingSpeed) > MAX_SPEED) {
            baseSpeed = MAX_SPEED;
        } else {
            baseSpeed = Math.abs(flingSpeed);
        }
        return baseSpeed * toAdd;
    }

    /**
     * Linear opacity factor, 1 at the rest point and 0 at SNAP_RANGE_RATIO of the width or beyond;
     * with a width of 300 and an offset of 60 px, 1 - 60/120 gives 0.5.
     */
    private static double alphaFalloff(final float scrollPosition, final float newItemPosition,
                                       final float midPointDistance) {
        final float currentDifference = Math.abs(scrollPosition - newItemPosition);
        final float rangeMaximum = midPointDistance * SNAP_RANGE_RATIO;

        if (currentDifference > rangeMaximum) {
            return 0.0f;
        } else {
            return (1 - (double) currentDifference / (double) rangeMaximum);
        }
    }

    /**
     * Scales a factor between 0 and 1 to 0..255 with rounding, so 0.5 becomes 128.
     */
    private static int alphaToInt(final double value) {
        return (int) Math.round(value * MAX_ALPHA);
    }

    /**
     * Replaces the color's alpha with the factor-based value, keeping red, green and blue.
     */
    private static int withAlpha(final int color, final double factor) {
        return Color.argb(alphaToInt(factor), Color.red(color), Color.green(color),
            Color.blue(color));
    }

    /**
     * Rest positions of the labels, i times the spacing: a width of 300 with three labels gives 0,
     * 300 and 600. While the width is still zero, every entry is 0.
     */
    private static float[] computeMidPoints(final int length, final float midPointDistance) {
        final float[] result = new float[length];
        for (int i = 0; i < length; ++i) {
            result[i] = midPointDistance * i * SCROLL_SPEED;
        }
        return result;
    }

    /**
     * Works on a copy, so the themed selectedTextPaint keeps full opacity while the copy carries
     * the faded color.
     */
    private static Paint fadedPaint(final Paint original, final double factor) {
        final int alpha = withAlpha(original.getColor(), factor);
        final Paint paint = new Paint(original);
        paint.setColor(alpha);
        return paint;
    }

    public float getMidPointDistance() {
        return midPointDistance * SCROLL_SPEED;
    }

    /**
     * Returns the field itself; onMeasure and setLabels replace it with a new array, so a
     * reference held by a caller can go stale.
     */
    public float[] getMidPoints() {
        return this.midPoints;
    }

    /**
     * Rest position of the last label, so at least one label must be set.
     */
    public float getMaximumScrollPosition() {
        return midPoints[labels.length - 1];
    }

    public float getMinimumScrollPosition() {
        return 0;
    }

    public float getScrollPosition() {
        return this.scrollPosition;
    }

    /**
     * Gets the currently selected item's index.
     *
     * @return The currently selected item's index.
     */
    public int getSelection() {
        return this.selection;
    }

    /**
     * Gets the current theme for the swipe selector.
     */
    @Override
    public Theme getTheme() {
        return this.theme;
    }

    /**
     * selectedTextPaint is created only in setupPaints once a theme exists, so a non-null value
     * shows the theme has been applied.
     */
    private boolean hasTheme() {
        return this.selectedTextPaint != null;
    }

    /**
     * Theme color 0 becomes the label text color, and color 1 tints both arrows through MULTIPLY
     * filters, multiplying the drawables' own colors by it.
     */
    private void applyTheme() {
        if (hasTheme()) {
            final int text = theme.getColor(0);
            final int arrows = theme.getColor(1);
            selectedTextPaint.setColor(text);
            leftArrow.setColorFilter(arrows, PorterDuff.Mode.MULTIPLY);
            rightArrow.setColorFilter(arrows, PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * Only the selected label is drawn, shifted by its rest point minus scrollPosition and faded
     * by that distance. At width 300 and scroll 60, label 0 is drawn 60 px left at alpha 128. At
     * scroll 160 the selection becomes 1, drawn 140 px right, beyond the 120 px range, so it is
     * fully transparent.
     */
    private void drawCurrentLabel(final Canvas canvas) {
        final String label = labels[selection];
        final float selectionPosition = midPoints[selection];
        // With NEW_ITEM_SCALE at 1 this is the full content width, so the label is centred across
        // it before the scroll shift is applied.
        final float midPoint = midPointDistance * NEW_ITEM_SCALE;
        final TextOffset overlayTextOffset = measureTextOffset(label, (int) midPoint,
            (int) contentHeight, selectedTextPaint);
        final Paint overlayPaint =
            fadedPaint(selectedTextPaint,
                alphaFalloff(scrollPosition, selectionPosition, midPointDistance));

        canvas.drawText(label,
            0 + getPaddingLeft() + overlayTextOffset.x + selectionPosition - scrollPosition,
            0 + getPaddingTop() + overlayTextOffset.y, overlayPaint);
    }

    private void drawLeftArrow(final Canvas canvas) {
        leftArrow.draw(canvas);
    }

    private void drawRightArrow(Canvas canvas) {
        rightArrow.draw(canvas);
    }

    private void drawArrows(final Canvas canvas) {
        drawLeftArrow(canvas);
        drawRightArrow(canvas);
    }

    /**
     * A square of contentHeight placed flush with the left padding; the vertical centring offset
     * is zero while the size equals the height.
     */
    private void layoutLeftArrow() {
        final float arrowSize = NEW_ITEM_SCALE * contentHeight;
        final int x = (int) (getPaddingLeft());
        final int y = (getPaddingTop()) + (int) ((contentHeight - arrowSize) / 2);
        this.leftArrow.setBounds(x, y, x + (int) arrowSize, y + (int) arrowSize);
    }

    /**
     * Mirrors the left arrow: the bounds end at the right edge of the content area, which is
     * paddingLeft plus the content width.
     */
    private void layoutRightArrow() {
        final float arrowSize = NEW_ITEM_SCALE * contentHeight;
        final int x = (getPaddingLeft()) + (int) midPointDistance;
        final int y = (getPaddingTop()) + (int) ((contentHeight - arrowSize) / 2);
        this.rightArrow.setBounds(x - (int) arrowSize, y, x, y + (int) arrowSize);
    }

    /**
     * Returns the first rest point within half the spacing of the position, so a position exactly
     * halfway picks the lower index. Outside every range it returns 0 for negative positions and
     * the last rest point otherwise: with width 300 and three labels, 420 gives 300, -200 gives 0
     * and 800 gives 600.
     */
    private float nearestMidPoint(final float scrollPosition) {
        for (int i = 0; i < midPoints.length; ++i) {
            // Within half the distance between two midpoints.
            if (Math.abs(midPoints[i] - scrollPosition) <=
                NEW_ITEM_SCALE * midPointDistance / 2) {
                return midPoints[i];
            }
        }
        if (scrollPosition < 0) {
            return 0;
        }

        return midPoints[midPoints.length - 1];
    }

    /**
     * Measure the height of the view.
     *
     * @param measureSpec The measure specification.
     */
    private int measureHeight(final int measureSpec) {
        final ViewGroup.LayoutParams params = getLayoutParams();

        // Wrap-content height is the padding plus 3 dp plus the text size; any other layout height
        // takes the spec size whatever its mode.
        if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            final int textHeight =
                (int) ViewUtils.dpToPx(3, getContext()) + (int) ViewUtils.spToPx(TEXT_SIZE_DP,
                    getContext());
            return getPaddingTop() + getPaddingBottom() + textHeight;
        } else {
            return MeasureSpec.getSize(measureSpec);
        }
    }

    /**
     * Measure the width of the view.
     *
     * @param measureSpec The measure specification.
     */
    private int measureWidth(final int measureSpec) {
        // Follows the spec size whatever its mode, so a wrap-content width fills whatever the
        // parent offers.
        return MeasureSpec.getSize(measureSpec);
    }

    /**
     * Computes where drawText must start so the text is centred in a box midPointDistance wide and
     * intContentHeight tall. The local width holds the box height and height holds the box width,
     * so x centres the text horizontally and y places the baseline for vertical centring. A 300 by
     * 40 box with text bounds left 1, width 60, height 20 and bottom 4 gives x = 150 - 30 - 1 =
     * 119 and y = 20 + 10 - 4 = 26.
     */
    private TextOffset measureTextOffset(final String text, final int midPointDistance,
                                         final int intContentHeight, final Paint paint) {
        final Rect textBounds = new Rect();
        textBounds.set(0, 0, midPointDistance + 0, intContentHeight + 0);
        final int width = textBounds.height();
        final int height = textBounds.width();

        // Overwrites textBounds with the text's own bounds relative to its baseline origin, which
        // is why the box sizes are read first.
        paint.getTextBounds(text, 0, text.length(), textBounds);

        final TextOffset result = new TextOffset();
        result.x = height / 2.0f - textBounds.width() / 2.0f - textBounds.left;
        result.y = width / 2.0f + textBounds.height() / 2.0f - textBounds.bottom;
        return result;
    }

    /**
     * Initialize the component.
     */
    private void init() {
        // Starts with no labels, zero sizes and no theme; the real values come later from
        // setLabels, onMeasure and setTheme.
        this.theme = null;
        this.midPointDistance = 0;
        this.contentHeight = 0;
        this.scrollPosition = 0;
        this.labels = new String[0];
        this.textSize = (int) ViewUtils.spToPx(TEXT_SIZE_DP, getContext());
        this.midPoints = computeMidPoints(labels.length, midPointDistance);
        // With no labels and zero spacing the division is 0/0, which rounds to 0, is clamped to -1
        // and then back to 0, so both indices start at 0.
        this.targetIndex = selection = indexForPosition(scrollPosition);
        this.gestureDetector = new GestureDetector(getContext(), new SwipeGestureListener(this));
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setTypeface(ViewUtils.getRubikRegularFont(getContext()));
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        this.scroller = new SwipeAnimator(this);
        this.selectionListener = null;
        this.positionListener = null;
        this.leftArrow = getResources().
            getDrawable(R.drawable.ic_keyboard_arrow_left_white_36dp);
        this.rightArrow = getResources().
            getDrawable(R.drawable.ic_keyboard_arrow_right_white_36dp);
    }

    /**
     * Rebuilds the selected paint from the base paint, then lays out and tints the arrows, but
     * only once a theme exists. Arrow bounds depend on contentHeight and midPointDistance, so
     * onMeasure reruns this after the sizes change.
     */
    private void setupPaints() {
        if (theme != null) {
            selectedTextPaint = new Paint(textPaint);
            selectedTextPaint.setTextSize(textSize);
            layoutLeftArrow();
            layoutRightArrow();
            applyTheme();
        }
    }

    /**
     * Only x is tested; the zone runs from the view's left edge to the left arrow's right bound
     * plus the touch margin.
     */
    private boolean isInLeftZone(final float x, final float y) {
        final float touchMargin = ViewUtils.dpToPx(EDGE_PADDING_DP, getContext());
        return x > 0 && x < leftArrow.getBounds().right + touchMargin;
    }

    /**
     * Runs from the right arrow's left bound minus the margin up to the full view width, both
     * paddings plus the content width.
     */
    private boolean isInRightZone(final float x, final float y) {
        final float touchMargin = ViewUtils.dpToPx(EDGE_PADDING_DP, getContext());
        return x > rightArrow.getBounds().left - touchMargin && x < getPaddingLeft() +
            midPointDistance + getPaddingRight();
    }

    /**
     * True when the position is already at or past an end and the delta would push it further out;
     * a positive delta raises scrollPosition, because scrollByDelta adds it.
     */
    private boolean isAtEdge(float distanceX) {
        return (scrollPosition <= getMinimumScrollPosition() && distanceX < 0)
            || (scrollPosition >= getMaximumScrollPosition() && distanceX > 0);
    }

    /**
     * Called from scrollByDelta only when the nearest index actually changes.
     */
    private void notifySelectionChanged() {
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selection);
        }
    }

    /**
     * Stops a running animation only for touches outside both arrow zones, so a touch on an arrow
     * zone leaves it running.
     */
    public void cancelScrollOutside(final float x, final float y) {
        if (!isInLeftZone(x, y) && !isInRightZone(x, y) && scroller != null &&
            scroller.isRunning()) {
            scroller.cancel();
        }
    }

    /**
     * Divides the position by the spacing, rounds, and clamps to the label range: at width 300,
     * 160 gives round(0.53) = 1, and 900 with three labels gives 3, clamped to 2. An empty array
     * yields 0.
     */
    public int indexForPosition(final float scrollPosition) {
        int index = Math.round(scrollPosition / (midPointDistance * SCROLL_SPEED));

        if (index >= labels.length) {
            index = labels.length - 1;
        }
        if (index < 0) {
            index = 0;
        }

        return index;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Without a theme the selected paint and the arrow bounds do not exist yet, so nothing is
        // drawn.
        if (theme != null) {
            drawCurrentLabel(canvas);
            drawArrows(canvas);
        }
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int width = measureWidth(widthMeasureSpec);
        final int height = measureHeight(heightMeasureSpec);
        // Label spacing equals the content width, so moving between labels takes exactly one
        // content width of scrolling.
        midPointDistance = width - getPaddingLeft() - getPaddingRight();
        contentHeight = height - getPaddingTop() - getPaddingBottom();
        // Must come after the size fields, since the arrow bounds are computed from them.
        setupPaints();
        midPoints = computeMidPoints(labels.length, midPointDistance);
        setMeasuredDimension(width, height);
        // Re-snaps scrollPosition to the recomputed rest point of the current selection, because a
        // width change moves every midpoint.
        setSelection(selection);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent motionEvent) {
        // When the detector does not consume the event, lifting the finger still snaps to the
        // nearest label through settle.
        boolean result = gestureDetector.onTouchEvent(motionEvent);
        if (!result) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_UP:
                    settle();
                    result = true;
                    break;
            }
        }
        return result;
    }

    public void setChangeSpeed(int changeSpeed) {
        scroller.setDuration(changeSpeed);
    }

    /**
     * Keeps the index the current position maps to, clamped into the new label range, then snaps
     * the position onto that label's rest point. The array needs at least one label, and neither
     * listener is notified.
     */
    public void setLabels(final String[] labels) {
        this.labels = labels;
        this.midPoints = computeMidPoints(labels.length, midPointDistance);
        this.targetIndex = selection = indexForPosition(scrollPosition);
        this.scrollPosition = midPoints[selection];
    }

    /**
     * Sets the OnPositionChangedListener for the swipe selector that gets notified when the
     * scroll position changes.
     *
     * @param listener The listener to set.
     */
    public void setOnPositionChangedListener(final OnPositionChangedListener listener) {
        this.positionListener = listener;
    }

    /**
     * Sets the OnSelectionChangedListener for the swipe selector that gets notified when the
     * selection changes.
     *
     * @param listener The listener to set.
     */
    public void setOnSelectionChangedListener(final OnSelectionChangedListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Sets the selection index of the swipe selector and jumps to that position.
     *
     * @param index The index to set.
     */
    public void setSelection(final int index) {
        // Ignores out-of-range indices, including every index when there are no labels. Any
        // running animation is cancelled before the jump, and only the position listener is told;
        // the selection listener is not.
        if (index >= 0 && index < labels.length) {
            scroller.cancel();
            selection = targetIndex = index;
            scrollPosition = midPoints[selection];
            postInvalidate();
            if (positionListener != null) {
                positionListener.onPositionChanged(scrollPosition);
            }
        }
    }

    /**
     * Sets the theme for the swipe selector.
     *
     * @param theme The theme to set.
     */
    @Override
    public void setTheme(final Theme theme) {
        if (theme != null) {
            this.theme = theme;
            setupPaints();
            invalidate();
        }
    }

    /**
     * Settles the swipe selector back to its current position.
     */
    public void settle() {
        // Drops any pending fling target and animates by the distance to the nearest rest point.
        targetIndex = selection;
        float distanceX = nearestMidPoint(scrollPosition) - scrollPosition;
        scroller.bounceBack(distanceX);
    }

    /**
     * Fling event.
     *
     * @param distanceX   The horizontal distance travelled.
     * @param speedX      How fast the motion was.
     * @param motionEvent The event that is triggering the fling.
     */
    public void onFling(final float distanceX, final float speedX,
                        final MotionEvent motionEvent) {
        final float x = motionEvent.getX();
        final float y = motionEvent.getY();

        // Only trigger fling when not on arrows.
        if (!isInLeftZone(x, y) && !isInRightZone(x, y)) {
            // A fling past an end does not advance; it bounces back to the current target.
            if (isAtEdge(distanceX)) {
                scroller.bounceBack(midPoints[targetIndex] - scrollPosition);
            } else {
                // Finds the label that the position minus the fling distance maps to, then steps
                // one label further in the direction of the clamped speed. At width 300, with
                // position 310 and distance 50, 260 maps to index 1, a speed of 4 clamps to 3, the
                // target becomes 2, and the animator receives 600 - 310 = 290.
                int hopeIndex = indexForPosition(scrollPosition - distanceX);
                float scanMomentum = clampSpeed(speedX);

                // At the first or last label the step is skipped, and targetIndex keeps its
                // previous value rather than taking hopeIndex.
                if (scanMomentum > 0 && hopeIndex != labels.length - 1) {
                    targetIndex = hopeIndex + 1;
                } else if (scanMomentum < 0 && hopeIndex != 0) {
                    targetIndex = hopeIndex - 1;
                }
                scroller.fling(scanMomentum, midPoints[targetIndex] - scrollPosition);
            }
        }
    }

    /**
     * Scroll event.
     *
     * @param distanceX   The horizontal distance travelled.
     * @param motionEvent The event that is triggering the scroll.
     */
    public void onScroll(final float distanceX, final MotionEvent motionEvent) {
        final float x = motionEvent.getX();
        final float y = motionEvent.getY();

        // Only trigger scroll when not on arrows.
        if (!isInLeftZone(x, y) && !isInRightZone(x, y)) {
            // A drag past an end moves only a third as far, so 30 px of drag gives 10 px.
            final float amountX = isAtEdge(distanceX) ? distanceX / 3 : distanceX;
            scrollByDelta(amountX);
        }
    }

    /**
     * Scrolls the swipe selector by the given amount.
     *
     * @param amount The amount/delta to scroll by.
     */
    public void scrollByDelta(final float amount) {
        // Adjust position and selection.
        scrollPosition += amount;
        // scrollPosition itself is not clamped; only the index derived from it is kept within
        // range.
        int nearestIndex = indexForPosition(scrollPosition);
        if (nearestIndex != selection) {
            selection = nearestIndex;
            notifySelectionChanged();
        }

        // Redraw.
        postInvalidate();

        // Update position changed.
        if (positionListener != null) {
            // Fired on every call, unlike the selection listener.
            positionListener.onPositionChanged(scrollPosition);
        }
    }

    /**
     * Fling release event.
     *
     * @param x The x location.
     * @param y The y location.
     */
    public void onFlingRelease(final float x, final float y) {
        // A release on an arrow zone steps the target one label in that direction if possible;
        // left is tested first, so it wins where the two zones overlap.
        boolean onLeft = isInLeftZone(x, y);
        boolean onRight = isInRightZone(x, y);

        if (targetIndex > 0 && onLeft) {
            // Handle left sensitivity.
            --targetIndex;
        } else if (targetIndex < labels.length - 1 && onRight) {
            // Handle right sensitivity.
            ++targetIndex;
        } else if (Math.abs(scrollPosition - midPoints[targetIndex]) < 0.01f) {
            // Handle edge cases.
            float delta;
            // Reached only when the view rests on the target and no step is possible. A release on
            // an arrow zone at an end gives an overshoot bounce of a seventh of the width (280 px
            // gives 40); any other release does nothing.
            if (onLeft) {
                delta = -midPointDistance;
            } else if (onRight) {
                delta = midPointDistance;
            } else {
                return;
            }
            scroller.bounceOvershoot(delta / 7);
            return;
        }

        // Otherwise animates by the remaining distance to the rest point of the target, which may
        // have just been stepped.
        scroller.bounceBack(midPoints[targetIndex] - scrollPosition);
    }

    /**
     * Listener for receiving scroll position changes.
     */
    public interface OnPositionChangedListener {
        /**
         * Callback method fired when the scroll position changes.
         *
         * @param position The position of the swipe selector.
         */
        void onPositionChanged(float position);
    }

    /**
     * Listener for receiving selection changes.
     */
    public interface OnSelectionChangedListener {
        /**
         * Callback method fired when a selection occurs.
         *
         * @param selection The index of the currently selected item.
         */
        void onSelectionChanged(int selection);
    }

    /**
     * Inner class holding a drawText start point; measureTextOffset fills a fresh instance on each
     * draw.
     */
    public class TextOffset {
        public float x;
        public float y;

        public TextOffset() {
        }

        public TextOffset(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public TextOffset(TextOffset other) {
            this.x = other.x;
            this.y = other.y;
        }
    }
}
