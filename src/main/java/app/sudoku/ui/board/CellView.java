/*
 * Draws one board cell and animates its change from the view that showed the same cell in the
 * previous build. A cell holds its top-left origin, size, digit or pencil marks, given flag and
 * highlight state, and reads its colors from a shared BoardPaints that must be set before setValue
 * or any drawing. setParent links the earlier view, and the animation style is chosen by comparing
 * the two. While a CellAnimator runs, draw layers the parent's static look, an animated circle and
 * text, and switches to this cell's own content once the animator is past its threshold. With no
 * running animation it draws a static circle plus a digit or candidate rows.
 */
package app.sudoku.ui.board;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class CellView {

    private static final String LOG_TAG = "CellView";

    private static final int CELL_LIMIT = 8;

    private static final float CIRCLE_RATIO = 1.1470588f;

    private static final float TEXT_DIVISOR = 3.9f;

    private static final float TEXT_SIZE_RATIO = 1.8f;

    private static final int SPLIT_COUNT = 2;
    private static final int ROW_COUNT = 2;
    private static final int PAIR_COUNT = 2;

    private static final int FIRST_INDEX = 1;

    private static final int CENTER_INDEX = 4;

    /**
     * Highlight states; the constructor maps each one, by ordinal, to a palette slot 1 to 4 used
     * by getPaint and getCirclePaint.
     */
    public enum CellState {
        INVALID,
        NONE,
        SAME_DIGIT,
        SELECTED
    }

    private BoardPoint origin;

    /**
     * Offset of the digit's baseline from origin, cached by setValue so static drawing skips
     * measuring text; stays null until a digit 1 to 9 is set.
     */
    private BoardPoint valuePosition;

    private boolean given;

    private int value = 0;

    private List pencilMarks;

    private CellState state;

    private boolean hasPencilMarks;

    private CellAnimator animation;

    /**
     * The view that showed this cell in the previous build; setParent keeps this link one level
     * deep.
     */
    private CellView parent;

    private BoardPaints paints;

    private float cellSize;

    /**
     * Indexed by CellState.ordinal(), so the mapping set in the constructor still holds if the
     * enum is reordered.
     */
    private int[] statePaintIndex = new int[4];

    public CellView(BoardPoint origin, float cellSize) {
        this.origin = origin;
        this.cellSize = cellSize;
        this.given = false;
        this.value = 0;
        this.state = CellState.NONE;
        this.valuePosition = null;
        this.hasPencilMarks = false;
        this.pencilMarks = null;
        this.animation = null;

        statePaintIndex[CellState.NONE.ordinal()] = 1;
        statePaintIndex[CellState.SELECTED.ordinal()] = 2;
        statePaintIndex[CellState.SAME_DIGIT.ordinal()] = 3;
        statePaintIndex[CellState.INVALID.ordinal()] = 4;

    }

    // Index range of the pencil marks shown in a row: 0 = top, 1 = middle, 2 = bottom
    private List indicesForRow(int count, int row) {
        // The last two marks go to the bottom row, the four before them to the middle row and any
        // earlier ones to the top row. For 9 marks: top 0..2, middle 3..6, bottom 7..8; for 3
        // marks: top empty, middle 0, bottom 1..2. Negative starts are clamped to 0, and a
        // negative end leaves the row empty.
        int start = 0;
        int end;
        switch (row) {
            case 0:
                end = count - 6 - 1;
                break;
            case 1:
                start = count - 4 - 2;
                end = count - 2 - 1;
                break;
            case 2:
                start = count - 2;
                end = count - 1;
                break;
            default:
                end = 0;
                break;
        }
        if (start < 0) {
            start = 0;
        }
        return indexRange(start, end);
    }

    /**
     * Inclusive on both ends; returns an empty list when end is below start.
     */
    private List indexRange(int start, int end) {
        ArrayList<Integer> integers = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            integers.add(i);
        }
        return integers;
    }

    /**
     * Random delay from 0 to 200 inclusive, used by animateAfter.
     */
    private static long calculateRandomDelay() {
        return randomLong(0, 200);
    }

    private static long randomLong(long min, long max) {
        if (min >= max) {
            throw new IllegalArgumentException("max must be greater than min");
        }
        // Scaling Math.random() by max - min + 1 and truncating makes both bounds reachable; e.g.
        // 0 to 200 yields 201 possible values.
        return (long)(Math.random() * (max - min + 1)) + min;
    }

    /**
     * Space-separated text of the elements' toString, e.g. [1, 5, 9] becomes "1 5 9"; an empty
     * list gives an empty string.
     */
    private String join(List members) {
        String x = "";
        for (int i = 0; i < members.size(); i++) {
            if (i != 0) {
                x += " ";
            }
            x += members.get(i);
        }
        return x;
    }

    /**
     * Decides COLLAPSE over EXPAND. It collapses when the parent was given or highlighted and this
     * cell is neither, when a same-digit parent turns into a given cell, when a selected parent
     * turns into a same-digit cell, or when the parent had a digit and this cell has none. Without
     * a parent it never collapses.
     */
    private boolean shouldCollapse() {
        if (parent != null) {
            if (parent.hasContent() && !hasContent()) {
                return true;
            }
            if (parent.getState() == CellState.SAME_DIGIT && isGiven()) {
                return true;
            }
            if (parent.getState() == CellState.SELECTED && state == CellState.SAME_DIGIT) {
                return true;
            }
            if (!(parent.isEmptyValue()) && isEmptyValue()) {
                return true;
            }
        }
        return false;
    }

    private boolean isEmptyValue() {
        return value == 0;
    }

    /**
     * True selects the text-only render of drawValue with no circles. That happens for a PLACED
     * animation on a cell without content, when neither this cell nor its parent is given or
     * highlighted, or, with no parent, when this cell has no content.
     */
    private boolean shouldUseStackedRender() {
        if (animation != null && animation.getStyle() == CellAnimator.AnimationStyle.PLACED && !hasContent()) {
            return true;
        }
        if (parent != null) {
            return !(parent.hasContent() || hasContent());
        }
        return !hasContent();
    }

    private boolean shouldExpand() {
        if (parent != null) {
            if (!parent.hasContent() && hasContent()) {
                return true;
            }
            if (parent.isGiven() && state == CellState.SAME_DIGIT) {
                return true;
            }
            return parent.isEmptyValue() && !isEmptyValue();
        }
        if (hasContent()) {
            return true;
        }
        return hasValue();
    }

    private boolean hasValue() {
        return !(isEmptyValue());
    }

    /**
     * Content here means given or highlighted; a plain user digit in state NONE has none.
     */
    private boolean hasContent() {
        return (isGiven() || state != CellState.NONE);
    }


    /**
     * Only called while the animation runs, so animation is non-null. A collapsing cell shows the
     * parent's old digit; a cell with pencil marks draws its own candidates, passing itself as the
     * source.
     */
    private void drawValue(Canvas canvas) {
        if (!hasPencilMarks) {
            String text;
            if (animation.getStyle() == CellAnimator.AnimationStyle.COLLAPSE && parent != null) {
                text = parent.getValueText();
            } else {
                text = getValueText();
            }
            drawText(canvas, text);
        } else {
            drawParentCandidates(canvas, this);
        }
    }

    private String getValueText() {
        if (value > 0 && value <= 9) {
            return String.valueOf(value);
        }
        return null;
    }

    /**
     * Layered render. It draws a static layer first: the parent's old look when expanding, or this
     * cell's own look when collapsing. Then comes the animated circle, then static content that
     * switches from the parent's to this cell's once the animator is past its threshold.
     */
    private void drawCell(Canvas canvas) {
        if (parent != null) {
            if ((animation.getStyle() == CellAnimator.AnimationStyle.COLLAPSE)) {
                drawCellWithCircle(canvas);
            } else {
                parent.drawCellWithCircle(canvas);
            }
        }
        drawBackground(canvas);
        if (animation.isPastThreshold()) {
            if (hasPencilMarks) {
                drawGivenValue(canvas);
            } else {
                drawValuePosition(canvas);
            }
        } else if(parent != null){
            if (parent.hasPencilMarks) {
                parent.drawGivenValue(canvas);
            } else {
                parent.drawValuePosition(canvas);
            }
        }
    }

    /**
     * Text size comes from getTextRadius and alpha from getRadiusFraction, so a fraction of 0.5
     * gives alpha 127. Works on a copy so the shared paint keeps its size and alpha, and
     * re-centers at the animated size instead of using valuePosition.
     */
    private void drawText(Canvas canvas, String text) {
        if (text != null) {
            float textSize = animation.getTextRadius();
            float textFraction = animation.getRadiusFraction();
            Paint p = new Paint(getPaint());
            p.setAlpha((int) (textFraction * 255));
            p.setTextSize(textSize);
            BoardPoint point = centeredTextPoint(text, p);
            final BoardPoint textPoint = new BoardPoint(
                    origin.getX() + point.getX(),
                    origin.getY() + point.getY());
            canvas.drawText(text, textPoint.getX(), textPoint.getY(), p);
        }
    }

    private void drawBackground(Canvas canvas) {
        Paint paint;
        // While collapsing with a parent the animated circle takes the parent's color, otherwise
        // this cell's; a null paint, as for a user cell in NONE, draws nothing.
        if (parent != null && animation.getStyle() == CellAnimator.AnimationStyle.COLLAPSE) {
            paint = parent.getCirclePaint();
        } else {
            paint = getCirclePaint();
        }
        if (paint != null) {
            BoardPoint center = getCenter();
            float radius = animation.getCurrentRadius();
            canvas.drawCircle(center.getX(), center.getY(), radius, paint);
        }
    }

    private void drawParentCandidates(Canvas canvas, CellView parent) {
        Paint p = new Paint(getPaint());
        drawCandidates(canvas, p, cellSize, parent);
    }

    /**
     * Baseline sits textSize + 1 px below the centered middle row; drawTopRow uses the same gap
     * above it.
     */
    private void drawBottomRow(Canvas canvas, List png, Paint textPaint) {
        if (!png.isEmpty()) {
            float textSize = textPaint.getTextSize();
            String text = join(png);
            BoardPoint point = centeredTextPoint(text, textPaint);
            BoardPoint textPoint = new BoardPoint();
            textPoint.setX(origin.getX() + point.getX());
            textPoint.setY(origin.getY() + point.getY() + textSize + 1);
            canvas.drawText(text, textPoint.getX(), textPoint.getY(), textPaint);
        }
    }

    /**
     * Static digit at the offset cached by setValue; setValue caches one whenever the value is 1
     * to 9, so the null check on text also covers valuePosition.
     */
    private void drawValuePosition(Canvas canvas) {
        String text = getValueText();
        if (text != null) {
            Paint p = getPaint();
            if (p != null) {
                BoardPoint textPoint = new BoardPoint(
                        origin.getX() + valuePosition.getX(),
                        origin.getY() + valuePosition.getY());
                canvas.drawText(text, textPoint.getX(), textPoint.getY(), p);
            }
        }
    }

    /**
     * Static radius is half of cellSize / CIRCLE_RATIO, truncated to whole pixels; a 78 px cell
     * gives 78 / 1.1470588 = 68, so radius 34.
     */
    private void drawCircle(Canvas canvas) {
        Paint paint = getCirclePaint();
        if (paint != null) {
            BoardPoint center = getCenter();
            float radius = (int) (cellSize / CIRCLE_RATIO / 2.0f);
            canvas.drawCircle(center.getX(), center.getY(), radius, paint);
        }
    }

    private void drawMiddleRow(Canvas canvas, List pencilMarks, Paint textPaint) {
        if (!pencilMarks.isEmpty()) {
            String text = join(pencilMarks);
            BoardPoint point = centeredTextPoint(text, textPaint);
            BoardPoint textPoint = new BoardPoint(
                    origin.getX() + point.getX(),
                    origin.getY() + point.getY());
            canvas.drawText(text, textPoint.getX(), textPoint.getY(), textPaint);
        }
    }

    /**
     * Candidate text size is cellSize / 3.9 truncated, e.g. 20 px for a 78 px cell. It is set on
     * the paint passed in, so callers pass a copy to keep the shared BoardPaints text size intact.
     */
    private void drawCandidates(Canvas canvas, Paint candidatePaint, float cellSize, CellView sourceCell) {
        float candidateTextSize = (int) (cellSize / TEXT_DIVISOR);
        candidatePaint.setTextSize(candidateTextSize);
        List pencilMarks = sourceCell.pencilMarks;
        List topRow = pickByIndices(pencilMarks, 0);
        List middleRow = pickByIndices(pencilMarks, 1);
        List bottomRow = pickByIndices(pencilMarks, 2);
        drawTopRow(canvas, topRow, candidatePaint);
        drawMiddleRow(canvas, middleRow, candidatePaint);
        drawBottomRow(canvas, bottomRow, candidatePaint);
    }

    private void drawGivenValue(Canvas canvas) {
        Paint p = getPaint();
        if (p != null) {
            drawCandidates(canvas, new Paint(p), cellSize, this);
        }
    }

    private void drawCellWithCircle(Canvas canvas) {
        drawCircle(canvas);
        if (hasPencilMarks) {
            drawGivenValue(canvas);
        } else {
            drawValuePosition(canvas);
        }
    }

    private void drawTopRow(Canvas canvas, List topRowCandidates, Paint textPaint) {
        if (!topRowCandidates.isEmpty()) {
            float textSize = textPaint.getTextSize();
            String text = join(topRowCandidates);
            BoardPoint point = centeredTextPoint(text, textPaint);
            BoardPoint textPoint = new BoardPoint();
            textPoint.setX(origin.getX() + point.getX());
            textPoint.setY(origin.getY() + point.getY() - (textSize + 1));
            canvas.drawText(text, textPoint.getX(), textPoint.getY(), textPaint);
        }
    }

    /**
     * Given and user cells differ only for NONE, where a given digit uses givenDigitPaint and a
     * user digit userDigitPaint; every state maps to one of slots 1 to 4.
     */
    private Paint getPaint() {
        if (given) {
            int paletteIndex = statePaintIndex[state.ordinal()];
            if (paletteIndex == 1) {
                return paints.givenDigitPaint;
            } else if (paletteIndex == 2) {
                return paints.selectedTextPaint;
            } else if (paletteIndex == 3) {
                return paints.sameDigitTextPaint;
            } else if (paletteIndex == 4) {
                return paints.invalidTextPaint;
            }
        } else {
            int paletteIndex = statePaintIndex[state.ordinal()];
            if (paletteIndex == 1) {
                return paints.userDigitPaint;
            } else if (paletteIndex == 2) {
                return paints.selectedTextPaint;
            } else if (paletteIndex == 3) {
                return paints.sameDigitTextPaint;
            } else if (paletteIndex == 4) {
                return paints.invalidTextPaint;
            }
        }
        return null;
    }

    /**
     * Null means no circle: a user cell in NONE gets none and a given cell in INVALID falls
     * through to null, while a given cell in NONE gets candidateCirclePaint.
     */
    private Paint getCirclePaint() {
        Paint p = null;
        if (given) {
            int paletteIndex = statePaintIndex[state.ordinal()];
            if (paletteIndex == 1) {
                return paints.candidateCirclePaint;
            } else if (paletteIndex == 2) {
                return paints.selectedCirclePaint;
            } else if (paletteIndex == 3) {
                return paints.sameDigitCirclePaint;
            }
        } else {
            int paletteIndex = statePaintIndex[state.ordinal()];
            if (paletteIndex == 1) {
                return null;
            } else if (paletteIndex == 2) {
                return paints.selectedCirclePaint;
            } else if (paletteIndex == 3) {
                return paints.sameDigitCirclePaint;
            } else if (paletteIndex == 4) {
                return paints.invalidCirclePaint;
            }
        }
        return p;
    }

    /**
     * Returns an offset from the cell's top-left, not an absolute point; only the container's
     * width and height are used. x centers the text bounds horizontally and y puts their vertical
     * middle on the cell's middle. For example, a 78 px cell and bounds 20 wide, 28 high, with
     * left 2 and bottom 0, give (27, 53).
     */
    private BoardPoint centeredTextPoint(String text, Paint paint) {
        Rect containerBounds = new Rect();
        int left = (int) origin.getX();
        int top = (int) origin.getY();
        int right = left + (int) cellSize;
        int bottom = top + (int) cellSize;
        containerBounds.set(left, top, right, bottom);
        int containerHeight = containerBounds.height();
        int containerWidth = containerBounds.width();
        Rect textBounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBounds);

        BoardPoint textPoint = new BoardPoint();
        textPoint.setX((containerWidth / 2.0f) - (textBounds.width() / 2.0f) - textBounds.left);
        textPoint.setY((containerHeight / 2.0f) + (textBounds.height() / 2.0f) - textBounds.bottom);
        return textPoint;

    }

    private BoardPoint getCenter() {
        float center = cellSize / 2.0f;
        return new BoardPoint(origin.getX() + center, origin.getY() + center);
    }

    /**
     * The int argument is the row 0 to 2 passed on to indicesForRow; null marks give an empty row.
     */
    private List pickByIndices(List candidates, int indices) {
        List selection = new ArrayList<Object>();
        if (candidates == null) { return selection; }
        List slots = indicesForRow(candidates.size(), indices);
        for (Object slot : slots) {
            Integer index = (Integer) slot;
            Object candidate = candidates.get(index);
            selection.add(candidate);
        }
        return selection;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List getPencilMarks() {
        return pencilMarks;
    }

    public CellView getParent() {
        return parent;
    }

    /**
     * With a parent, true when the digit changed; on a first build, true for any cell that has a
     * digit.
     */
    public boolean differsFromParent() {
        if (parent != null) {
            return (value != parent.getValue());
        } else {
            return value != 0;
        }
    }

    /**
     * With a parent, true when the given flag or highlight state changed; without one, true for
     * any given or highlighted cell.
     */
    public boolean isStateChanged() {
        if (parent != null) {
            boolean stateChanged =
                    (parent.isGiven() != isGiven()) ||
                            (state != parent.getState());
            return stateChanged;
        }
        return hasContent();
    }

    public boolean isAnimating() {
        return (animation == null) ? false : animation.isRunning();
    }

    public boolean isGiven() {
        return given;
    }

    public boolean hasPencilMarks() {
        return hasPencilMarks;
    }

    /**
     * Needs paints, given and state in place first, since the cached offset is measured with
     * getPaint. Values outside 1 to 9 leave the previous offset untouched.
     */
    public void setValue(int value) {
        this.value = value;
        String text = getValueText();
        if (text != null) {
            Paint p = getPaint();
            valuePosition = centeredTextPoint(text, p);
        }
    }

    public void setState(CellState state) {
        this.state = state;
    }

    public void setPencilMarksFlag(boolean hasPencilMarks) {
        this.hasPencilMarks = hasPencilMarks;
    }

    public void setGiven(boolean given) {
        this.given = given;
    }

    public void setPaints(BoardPaints paints) {
        this.paints = paints;
    }

    public void setPencilMarks(List pencilMarks) {
        this.pencilMarks = pencilMarks;
    }

    /**
     * Clears the parent's own parent link before storing it, so the chain of views never grows
     * past one step.
     */
    public void setParent(CellView parent) {
        if (parent != null) {
            parent.setParent(null);
        }
        this.parent = parent;
    }

    /**
     * Starts right away after a selected cell was placed, otherwise after a random 0 to 200 delay.
     */
    public void animateAfter(CellView placedCell) {
        long delay = 0;
        if (placedCell.state != CellState.SELECTED) {
            delay = calculateRandomDelay();
        }
        startAnimation(delay);
    }

    /**
     * PLACED style with no delay; the third size, cellSize / 1.8, matches the digit size
     * BoardPaints uses.
     */
    public void startPlacedAnimation() {
        CellAnimatorArgs in = new CellAnimatorArgs(
                cellSize * 1.09f,
                cellSize / CIRCLE_RATIO,
                cellSize / TEXT_SIZE_RATIO,
                CellAnimator.AnimationStyle.PLACED,
                0
        );
        animation = new CellAnimator(in);
    }

    /**
     * Replaces any current animator; the style is COLLAPSE or EXPAND as shouldCollapse decides,
     * and the sizes are derived from cellSize like the PLACED ones.
     */
    public void startAnimation(long delay) {
        CellAnimator.AnimationStyle style = (shouldCollapse())
                ? CellAnimator.AnimationStyle.COLLAPSE
                : CellAnimator.AnimationStyle.EXPAND;
        CellAnimatorArgs in = new CellAnimatorArgs(
                cellSize * 1.07f,
                cellSize / CIRCLE_RATIO,
                cellSize / TEXT_SIZE_RATIO,
                style,
                delay
        );
        animation = new CellAnimator(in);
    }

    public void startInstantAnimation() {
        startAnimation(0);
    }

    /**
     * While an animation runs, shouldUseStackedRender picks text only or the layered drawCell.
     * Otherwise, including when no animation was ever started, the static render is used.
     */
    public void draw(Canvas canvas) {
        if (animation != null && animation.isRunning()) {
            if (shouldUseStackedRender()) {
                drawValue(canvas);
            } else {
                drawCell(canvas);
            }
            return;
        }
        drawCellWithCircle(canvas);
    }

    public int getValue() {
        return value;
    }
    public CellState getState() {
        return state;
    }

}
