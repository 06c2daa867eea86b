/*
 * Draws a themed circle inside the padded area: an outline when inactive, or a filled circle when
 * active, optionally with a tinted tick icon over it. onMeasure must run before drawing, because
 * it computes the center, radius and tick bounds from the measure specs and applies the stroke
 * width and theme colors to the paints. setActive and setHasTick post a redraw, and setTheme
 * recolors the paints and redraws. The nested Point is a mutable float pair used for the center.
 */
package com.drarenex.sudokupro.view.bubble;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.drarenex.sudokupro.R;

import app.sudoku.theme.Theme;
import app.sudoku.theme.Themeable;

/**
 * A view with a fill color and a stroke color
 */
public final class BubbleView extends View implements Themeable {
    private Theme theme;
    private Paint strokePaint;
    private Paint fillPaint;
    private Paint tickPaint;
    /**
     * Holds the origin until the first onMeasure computes the real center.
     */
    private Point center;
    private float radius;
    private float width;
    private float height;
    private boolean active;
    private Drawable tickDrawable;
    private boolean hasTick;

    /**
     * Runs on every measure pass, so the stroke width and colors are applied again each time.
     */
    private final void initPaints() {
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(this.getContext().getResources().getDimension(R.dimen.bubble_view_stroke_width));
        this.updateThemeColors();
    }

    private final void drawFill(Canvas canvas) {
        canvas.drawCircle(this.center.getXCoordinate(), this.center.getYCoordinate(), this.radius, this.fillPaint);
        if (this.hasTick) {
            this.drawTick(canvas);
        }

    }

    private final void drawStroke(Canvas canvas) {
        // Shrinking the radius by half the stroke width keeps the stroke inside the view: radius
        // 30 with a 4px stroke draws at 28 and covers 26 to 30.
        float strokeWidthOffset = this.strokePaint.getStrokeWidth() / 2f;
        canvas.drawCircle(this.center.getXCoordinate(), this.center.getYCoordinate(), this.radius - strokeWidthOffset, strokePaint);
    }

    private final void drawTick(Canvas canvas) {
        // MULTIPLY tints the drawable's pixels by the theme's tick color, and the drawable is then
        // drawn in the bounds set by onMeasure.
        this.tickDrawable.setColorFilter(this.tickPaint.getColor(), PorterDuff.Mode.MULTIPLY);
        this.tickDrawable.draw(canvas);
    }

    private final void updateThemeColors() {
        // Colors are read from the current theme by index, so a new theme needs this call, as
        // setTheme makes.
        this.strokePaint.setColor(this.getTheme().getColor(8));
        this.fillPaint.setColor(this.getTheme().getColor(10));
        this.tickPaint.setColor(this.getTheme().getColor(17));
    }

    private Point getCenter() {
        // Center of the padded content box: left padding 8 and an inner width of 100 give x = 58.
        return new Point(this.getPaddingLeft() + this.width / 2f, this.getPaddingTop() + this.height / 2f);
    }

    private float getRadius() {
        // Half of the smaller side, so the circle fits both ways: 100 by 60 gives 30.
        return this.width <= this.height ? this.width / 2f : this.height / 2f;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final void setActive(boolean value) {
        this.active = value;
        this.postInvalidate();
    }

    public final boolean getHasTick() {
        return this.hasTick;
    }

    public final void setHasTick(boolean value) {
        this.hasTick = value;
        this.postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            if (this.active) {
                this.drawFill(canvas);
            } else {
                this.drawStroke(canvas);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Spec sizes are used as they are in every measure mode, so the view reports exactly the
        // size its parent offers.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
        this.width = maxWidth - this.getPaddingRight() - this.getPaddingLeft();
        this.height = maxHeight - this.getPaddingTop() - this.getPaddingBottom();
        this.center = this.getCenter();
        this.radius = this.getRadius();
        int tickPadding = (int)this.getContext().getResources().getDimension(R.dimen.bubble_view_tick_padding);
        // Insets the tick by tickPadding on every side of the padded content box.
        this.tickDrawable.setBounds(this.getPaddingLeft() + tickPadding, this.getPaddingTop() + tickPadding, this.getPaddingLeft() + (int)this.width - tickPadding, this.getPaddingTop() + (int)this.height - tickPadding);
        this.initPaints();
        this.setMeasuredDimension(maxWidth, maxHeight);
    }

    public BubbleView(Context context, AttributeSet attr) {
        super(context, attr);
        this.theme = new Theme(context);
        // Anti-aliasing keeps the circle edges smooth.
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.center = new Point(0.0F, 0.0F);
        this.tickDrawable = context.getResources().getDrawable(R.drawable.ic_done_white_36dp);
        // hasTick defaults to false when the attribute is missing, and recycle in finally frees
        // the TypedArray even if reading fails.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attr, R.styleable.BubbleView, 0, 0);
        try {
            this.setHasTick(typedArray.getBoolean(R.styleable.BubbleView_hasTick, false));
        } finally {
            typedArray.recycle();
        }

    }

    @Override
    public Theme getTheme() {
        return this.theme;
    }

    @Override
    public void setTheme(Theme value) {
        this.theme = value;
        this.updateThemeColors();
        this.invalidate();
    }

    /**
     * Mutable float pair in which getX and getXCoordinate return the same field, as do getY and
     * getYCoordinate.
     */
    public static final class Point {
        private float x;
        private float y;

        public final float getX() {
            return this.x;
        }

        public final float getY() {
            return this.y;
        }

        public final Point copy(float x, float y) {
            return new Point(x, y);
        }

        // Copies the point, keeping the point's own coordinate wherever its bit is set in mask
        public static Point copyWithDefaults(Point point, float x, float y, int mask, Object marker) {
            return point.copy((mask & 1) != 0 ? point.x : x, (mask & 2) != 0 ? point.y : y);
        }

        @Override
        public String toString() {
            return "Point(x=" + this.x + ", y=" + this.y + ")";
        }

        @Override
        public int hashCode() {
            // Combines the raw float bits of x and y, which agrees with equals: Float.compare
            // treats 0.0 and -0.0 as different and NaN as equal to itself.
            return (Float.floatToIntBits(this.x) * 31 + Float.floatToIntBits(this.y));
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Point) {
                    Point otherPoint = (Point)other;
                    if (Float.compare(this.x, otherPoint.x) == 0 && Float.compare(this.y, otherPoint.y) == 0) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }


        public final float getXCoordinate() { return this.x; }

        public final float getYCoordinate() { return this.y; }

        public Point(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public final void setX(float x) {
            this.x = x;
        }

        public final void setY(float y) {
            this.y = y;
        }
    }
}
