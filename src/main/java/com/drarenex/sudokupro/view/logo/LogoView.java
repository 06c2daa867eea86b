/*
 * Draws a square Sudoku-style logo: two thick lines split the area into thirds each way, and short
 * thin dashes mark the cell edges inside each third. updateLines rebuilds all geometry from the
 * padding and the measured square, and onMeasure calls it on every pass; onDraw then paints the
 * stored dashes before the grid lines. Stroke colours come from the Theme passed to setTheme, and
 * until then the paints keep their default colour. startRunning launches a background RedrawLoop
 * that requests a redraw every 64 ms until stopRunning clears the shared volatile flag.
 */
package com.drarenex.sudokupro.view.logo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.sudoku.theme.Theme;
import app.sudoku.theme.Themeable;
import app.view.ViewUtils;
import app.sudoku.ui.board.FlashingLine;
import app.sudoku.ui.board.Line;

import java.util.LinkedList;
import java.util.List;

public class LogoView extends View implements Themeable {
	
	private static final String	tag			= LogoView.class.getSimpleName();
	
	/**
	 * Ratio of cell size to dash length; a 10 px cell gives dashes of about 6.15 px, leaving a gap
	 * of about 1.92 px at each end.
	 */
	private static final double	lineRatio	= 1.625;
	
	/**
	 * Ten grid positions give nine cells per side; positions 0, 3, 6 and 9 are the block edges.
	 */
	private static final int	cellCount	= 10;
	
	private static final float	thickWidth	= 2.0f;
	
	private static final float	thinWidth	= 1.5f;
	
	private Paint				thickPaint;
	private Paint				thinPaint;
	
	private Theme				theme;
	
	private float				availableWidth;
	private float				availableHeight;
	
	private List<Line>			gridLines;
	private List<FlashingLine>	dashes;
	
	/**
	 * Volatile because stopRunning runs on the caller's thread while RedrawLoop polls the flag on
	 * its own thread.
	 */
	private volatile boolean	running;
	
	public LogoView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.initialize();
	}
	
	public static boolean isRunning(final LogoView console) {
		return console.running;
	}
	
	private boolean hasPaints() {
		return (this.thickPaint != null) && (this.thinPaint != null);
	}
	
	/**
	 * Steps through positions 0, 3, 6 and 9 and skips the outer two, so only the two inner block
	 * edges are drawn each way; with size 90 the cell is 10 and the lines fall at x+30 and x+60,
	 * and likewise at y+30 and y+60.
	 */
	private static List<Line> createGridLines(final float x, final float y,
			final float size) {
		final List<Line> gridLines = new LinkedList<Line>();
		final float blockSize = size / (cellCount - 1);
		float gx = x;
		float gy = y;
		for (int i = 0; i < cellCount; i += 3) {
			if ((i != 0) && (i != cellCount - 1))
				gridLines.add(new Line(gx, gy, gx, gy + size));
			gx += blockSize * 3;
		}
		gx = x;
		gy = y;
		for (int i = 0; i < cellCount; i += 3) {
			if ((i != 0) && (i != cellCount - 1))
				gridLines.add(new Line(gx, gy, gx + size, gy));
			gy += blockSize * 3;
		}
		return gridLines;
	}
	
	private void updateLines() {
		// Uses the smaller side so the grid stays square; before the first measure both sizes are
		// zero, so every line collapses onto the padding corner.
		final float size = Math.min(this.availableWidth, this.availableHeight);
		this.gridLines = LogoView.createGridLines(this.getPaddingLeft(),
				this.getPaddingTop(), size);
		this.dashes = LogoView.createDashes(this.getPaddingLeft(),
				this.getPaddingTop(), size);
	}
	
	// short dashes centred in each cell along the thin (non-block) lines
	private static List<FlashingLine> createDashes(final float x, final float y,
			final float size) {
		final List<FlashingLine> dashes = new LinkedList<FlashingLine>();
		final float blockSize = size / (cellCount - 1);
		final float thinSize = (float) (blockSize / lineRatio);
		float gx = x;
		float gy = y;
		for (int i = 0; i < cellCount; i++) {
			// Skips the block edges and the border, leaving six thin lines at positions 1, 2, 4,
			// 5, 7 and 8, each cut into nine dashes, one per cell, for 108 dashes over both
			// directions.
			if ((i != 0) && (i != 3) && (i != 6) && (i != cellCount - 1)) {
				// Restarts at the top of each column and shifts by half the spare space so each
				// dash is centred in its cell.
				gy = y + ((blockSize - thinSize) / 2);
				for (int j = 0; j < cellCount - 1; j++) {
					dashes.add(new FlashingLine(gx, gy, gx, gy + thinSize));
					gy += blockSize;
				}
			}
			gx += blockSize;
		}
		gx = x;
		gy = y;
		for (int i = 0; i < cellCount; i++) {
			if ((i != 0) && (i != 3) && (i != 6) && (i != cellCount - 1)) {
				gx = x + ((blockSize - thinSize) / 2);
				for (int j = 0; j < cellCount - 1; j++) {
					dashes.add(new FlashingLine(gx, gy, gx + thinSize, gy));
					gx += blockSize;
				}
			}
			gy += blockSize;
		}
		return dashes;
	}
	
	private void drawLines(final Canvas canvas) {
		// Dashes are drawn first so the thick block lines paint over any overlap.
		for (final FlashingLine dash : this.dashes)
			dash.draw(canvas, this.thinPaint);
		for (final Line grid : this.gridLines)
			grid.draw(canvas, this.thickPaint);
	}
	
	private void initialize() {
		this.updateLines();
		// Paints are built after the lines; their applyTheme call returns early here because no
		// theme has been set yet.
		this.initPaints();
		this.running = false;
	}
	
	private void initPaints() {
		final float thick = ViewUtils.dpToPx(thickWidth, this.getContext());
		final float thin = ViewUtils.dpToPx(thinWidth, this.getContext());
		this.thickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.thickPaint.setStrokeWidth(thick);
		this.thickPaint.setStrokeCap(Paint.Cap.ROUND);
		this.thinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.thinPaint.setStrokeWidth(thin);
		this.thinPaint.setStrokeCap(Paint.Cap.ROUND);
		this.applyTheme();
		
	}
	
	private void applyTheme() {
		// Returns early while no theme is set, as during construction.
		if ((this.theme == null) || !this.hasPaints())
			return;
		
		this.thickPaint.setColor(this.theme.getColor(14));
		this.thinPaint.setColor(this.theme.getColor(14));
	}
	
	@Override
	public Theme getTheme() {
		return this.theme;
	}
	
	public void startRunning() {
		this.running = true;
		// Each call starts a separate thread; its loop ends once running turns false.
		new Thread(new RedrawLoop()).start();
	}
	
	public void stopRunning() {
		this.running = false;
	}
	
	@Override
	public void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		if (this.hasPaints())
			this.drawLines(canvas);
	}
	
	@Override
	public void onMeasure(final int widthMeasureSpec,
			final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		final int width = MeasureSpec.getSize(widthMeasureSpec);
		final int height = MeasureSpec.getSize(heightMeasureSpec);
		// Both spec sizes are used whatever their mode, and the smaller one becomes both measured
		// sides.
		final int size = Math.min(width, height);
		this.availableWidth = size - this.getPaddingLeft()
				- this.getPaddingRight();
		this.availableHeight = size - this.getPaddingTop()
				- this.getPaddingBottom();
		this.updateLines();
		this.setMeasuredDimension(size, size);
		this.postInvalidate();
	}
	
	@Override
	public void setTheme(final Theme theme) {
		this.theme = theme;
		this.applyTheme();
		this.invalidate();
	}
	
	public class RedrawLoop implements Runnable {
		
		/**
		 * An interrupt only prints the trace; the loop carries on and rechecks the flag.
		 */
		private void sleepFor(final int millis) {
			try {
				Thread.sleep(millis);
			} catch (final InterruptedException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void run() {
			while (LogoView.isRunning(LogoView.this)) {
				// postInvalidate rather than invalidate because this runs off the UI thread.
				LogoView.this.postInvalidate();
				this.sleepFor(64);
			}
		}
		
	}
	
}
