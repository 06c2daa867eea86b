/*
 * Draws a circle with a grid of three horizontal and three vertical lines centred inside it, sized
 * from the measured area minus padding. onMeasure stores the inner size and calls updateGeometry,
 * which sets the radius, centre, grid span and grid stroke width that onDraw then uses. Colours
 * come from a Theme created from the context in the constructor and replaceable through setTheme;
 * animateRotation spins the whole view.
 */
package com.drarenex.sudokupro.view.logo;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.sudoku.theme.Theme;
import app.sudoku.ui.board.BoardPoint;
import app.sudoku.theme.Themeable;
import app.view.ViewUtils;

public final class LogoView2 extends View implements Themeable {
	
	private Theme theme;
	private float radius;
	
	private float viewWidth;
	private float viewHeight;
	
	private float crossSize;
	
	private Paint circlePaint;
	private Paint crossPaint;
	
	private BoardPoint center;
	
	public LogoView2(final Context context, final AttributeSet attributes) {
		super(context, attributes);
		this.theme = new Theme(context);
		this.circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.center = new BoardPoint();
		this.configurePaint();
		this.applyTheme();
	}
	
	/**
	 * Fits to the shorter inner side: an inner area of 200 by 300 gives radius 100, a grid span of
	 * 120 and strokes 10 wide, replacing the 3 dp width set by configurePaint.
	 */
	private final void updateGeometry() {
		float size = this.viewWidth;
		if (size > this.viewHeight)
			size = this.viewHeight;
		this.radius = size / 2;
		// The centre is offset by the left and top padding, so the circle sits in the middle of
		// the content area.
		this.center.setX((this.viewWidth / 2) + this.getPaddingLeft());
		this.center.setY((this.viewHeight / 2) + this.getPaddingTop());
		this.crossSize = size * .6f;
		this.crossPaint.setStrokeWidth(size * .05f);
	}
	
	private final void drawCircle(final Canvas canvas) {
		canvas.drawCircle(this.center.getX(), this.center.getY(), this.radius,
				this.circlePaint);
	}
	
	private final void drawCross(final Canvas canvas) {
		final BoardPoint start = new BoardPoint();
		start.setX(this.center.getX() - (this.crossSize / 2));
		start.setY(this.center.getY() - (this.crossSize / 2));
		final BoardPoint end = new BoardPoint();
		end.setX(start.getX() + this.crossSize);
		end.setY(start.getY() + this.crossSize);
		// Offsets of 25, 50 and 75 percent draw three interior lines each way, giving four cells
		// per side with no outer border; a span of 120 puts them at 30, 60 and 90.
		for (int i = 1; i <= 3; i++) { // drawing grid
			final float offset = this.crossSize * (.25f * i);
			canvas.drawLine(start.getX(), start.getY() + offset, end.getX(),
					start.getY() + offset, this.crossPaint);
			canvas.drawLine(start.getX() + offset, start.getY(),
					start.getX() + offset, end.getY(), this.crossPaint);
		}
	}
	
	private final void configurePaint() {
		this.crossPaint.setStrokeCap(Paint.Cap.ROUND);
		this.crossPaint.setStrokeWidth(ViewUtils.dpToPx(3, this.getContext()));
	}
	
	private final void applyTheme() {
		this.circlePaint.setColor(this.getTheme().getColor(14));
		this.crossPaint.setColor(this.getTheme().getColor(17));
	}
	
	public void animateRotation(final float fromDegrees, final long duration) {
		// Animates the view's rotation property from 0 to the given angle over duration
		// milliseconds, leaving the view at that final angle.
		this.clearAnimation();
		final ObjectAnimator animation = ObjectAnimator.ofFloat(this,
				"rotation", new float[] { 0, fromDegrees });
		animation.setDuration(duration);
		animation.start();
	}
	
	@Override
	public Theme getTheme() {
		return this.theme;
	}
	
	@Override
	public void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		if (canvas != null) {
			this.drawCircle(canvas);
			this.drawCross(canvas);
		}
	}
	
	@Override
	public void onMeasure(final int widthSpec, final int heightSpec) {
		super.onMeasure(widthSpec, heightSpec);
		final int width = MeasureSpec.getSize(widthSpec);
		final int height = MeasureSpec.getSize(heightSpec);
		this.viewWidth = width - this.getPaddingLeft() - this.getPaddingRight();
		this.viewHeight = height - this.getPaddingTop()
				- this.getPaddingBottom();
		this.updateGeometry();
		// Keeps both spec sizes, so the view can be non-square while the drawing stays circular.
		this.setMeasuredDimension(width, height);
		this.postInvalidate();
	}
	
	@Override
	public void setTheme(final Theme theme) {
		this.theme = theme;
		this.applyTheme();
		this.invalidate();
	}
	
}
