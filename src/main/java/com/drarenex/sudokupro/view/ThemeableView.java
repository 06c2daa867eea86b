/*
 * Base view that measures, draws and routes touches through parts a subclass supplies: getBounds
 * holds the content rectangle, getDrawer paints it and getParams carries the theme. onMeasure fits
 * the bounds' getMaxValue as content width and getMinValue as content height, plus padding, into
 * the parent's measure specs and writes the resulting rectangle back into the bounds, which the
 * drawer then uses in onDraw. Touches go to a GestureDetector that resetGestureDetector rebuilds
 * from getGestures. Changing the theme triggers a redraw.
 */
package com.drarenex.sudokupro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.sudoku.theme.Theme;
import app.sudoku.theme.Themeable;
import app.view.LimitedRectF;
import app.view.Renderable;
import app.view.ThemedComponent;
import app.game.core.view.ViewGestures;

import java.util.HashMap;

public abstract class ThemeableView extends View implements Themeable {

	/**
	 * Default gestures that getGestures returns unless a subclass overrides it.
	 */
	private final ViewGestures gestures = new ViewGestures();
	// Starts with a default listener; subclasses call resetGestureDetector() once their gestures exist
	private GestureDetector gestureDetector = new GestureDetector(getContext(), new ViewGestures());

	public ThemeableView(Context context, AttributeSet set) {
		super(context, set);
	}

	public abstract ThemedComponent getParams();

	public abstract Renderable getDrawer();

	public abstract LimitedRectF getBounds();

	public ViewGestures getGestures() {
		return gestures;
	}

	@Override
    public void onDraw(Canvas canvas) {
		if (canvas != null)
			getDrawer().draw(canvas);
	}

	/**
	 * Returns the measured height and sets the bounds' top and bottom; with no minimum it fills
	 * the spec. Example: AT_MOST 500, padding 10 and 10, minValue 200 gives 220 with bottom 210;
	 * EXACTLY 500 gives 500 with bottom 490.
	 */
	private int measureVertical(int vspecification) {
		int vspecSize = MeasureSpec.getSize(vspecification);
		Float minValue = getBounds().getMinValue();
		if (minValue == null) {
			getBounds().top = getPaddingTop();
			getBounds().bottom = (float) vspecSize - getPaddingBottom();
			return vspecSize;
		}
		int vmode = MeasureSpec.getMode(vspecification);
		int vheight = getPaddingTop() + (int) minValue.floatValue() + getPaddingBottom();
		// Use the content height when unconstrained or when it fits within the AT_MOST limit
		if (vmode != MeasureSpec.UNSPECIFIED && (vmode != MeasureSpec.AT_MOST || vheight >= vspecSize)) {
			getBounds().top = getPaddingTop();
			getBounds().bottom = (float) vspecSize - getPaddingBottom();
		} else {
			getBounds().top = getPaddingTop();
			getBounds().bottom = (float) getPaddingTop() + minValue;
			vspecSize = vheight;
		}
		return vspecSize;
	}

	/**
	 * Follows the same rule as measureVertical for the width, driven by getMaxValue and setting
	 * left and right.
	 */
	private int measureHorizontal(int hspecification) {

		int hspecSize = MeasureSpec.getSize(hspecification);

		Float maxValue = getBounds().getMaxValue();
		if (maxValue == null) {
			getBounds().left = getPaddingLeft();
			getBounds().right = (float) hspecSize - getPaddingRight();
			return hspecSize;
		}
		int hmode = MeasureSpec.getMode(hspecification);
		int hwidth = getPaddingLeft() + (int) maxValue.floatValue() + getPaddingRight();
		// Use the content width when unconstrained or when it fits within the AT_MOST limit
		if (hmode != MeasureSpec.UNSPECIFIED && (hmode != MeasureSpec.AT_MOST || hwidth >= hspecSize)) {
			getBounds().left = getPaddingLeft();
			getBounds().right = (float) hspecSize - getPaddingRight();
		} else {
			getBounds().left = getPaddingLeft();
			getBounds().right = (float) getPaddingLeft() + maxValue;
			hspecSize = hwidth;
		}
		return hspecSize;
	}

	@Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Both helpers also change the bounds, so the drawer's rectangle follows the latest
		// measure pass.
		setMeasuredDimension(measureHorizontal(widthMeasureSpec), measureVertical(heightMeasureSpec));
	}

	@Override
    public boolean onTouchEvent(MotionEvent event){
		// All touch handling goes through the current detector, which uses the listener it was
		// built with.
		return gestureDetector.onTouchEvent(event);
	}

	public final void resetGestureDetector() {
		this.gestureDetector = new GestureDetector(getContext(), getGestures());
	}

	private HashMap viewCache;

	/**
	 * Creates the cache on first use and stores findViewById results by id. A null result is
	 * stored, but it still reads back as null, so that id is looked up again on the next call.
	 */
	public View findCachedView(int viewId) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View v = (View)this.viewCache.get(viewId);
		if (v == null) {
			v = this.findViewById(viewId);
			this.viewCache.put(viewId, v);
		}

		return v;
	}

	/**
	 * Drops the cached lookups so that later calls search the hierarchy again.
	 */
	public void clearViewCache() {
		if (this.viewCache != null) {
			this.viewCache.clear();
		}

	}


	@Override
	public Theme getTheme() {
		return this.getParams().getTheme();
	}

	@Override
	public void setTheme(Theme value) {
		// invalidate schedules a redraw so the new theme shows on the next frame.
		this.getParams().setTheme(value);
		invalidate();
	}
}
