/*
 * Paints the theme selector on a Canvas each frame from ThemeSelectorParams, SelectorBounds and
 * the SelectorState animations. While expanded or expanding, draw paints the panel first: a
 * clipped rounded background plus one circle group per theme. It then always paints the handle
 * disc and palette icon, tinted by the button activeness alpha. Items busy animating are drawn
 * part-way between the unselected look and the selected look, and the rest are drawn statically.
 * While any animation runs, draw advances the scroll and asks the owner view to invalidate, which
 * brings the next frame.
 */
package app.swipe.state;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.drarenex.sudokupro.R;
import com.drarenex.sudokupro.view.themeselector.ThemeSelector2;

import app.sound.ColorUtils;
import app.sudoku.theme.Theme;

public class 
ThemeSelectorRenderer 
{
    private       Context                     context;
    private       ThemeSelectorParams         params;
    private       SelectorBounds              bounds;
    private       boolean                     animating;
    private       Drawable                    paletteIcon;
    private       SelectorState               animations;
    private       ThemeSelector2.ViewInvalidator drawer;
    
    public ThemeSelectorRenderer(ThemeSelectorParams    params,
                                 SelectorBounds         bounds,
                                 SelectorState          animations,
                                 Context                context,
                                 ThemeSelector2.ViewInvalidator drawer) {
        super();
        this.params     = params;
        this.bounds     = bounds;
        this.animations = animations;
        this.drawer     = drawer;

        // Load the palette icon drawn on the handle
        Drawable icon = context.getResources().getDrawable(R.drawable.ic_palette_white_48dp);
        if (icon != null) {
            paletteIcon = icon;
        }
    }

    public void draw(final Canvas canvas) {
        // Draw the panel if it's expanded or still animating its expansion
        if (params.isExpanded() || animations.getExpansionAnimation().isActive()) {
            drawPanel(canvas);
        }

        // Always draw the background (this will include the palette and the handle)
        drawBackground(canvas);

        // Handle the animations
        if (animations.isAnimating() || animating) {
            // animating holds the previous result, so after the animations stop this block runs
            // once more, sets it false and pushes one final frame; the draw after that skips the
            // block.
            animating = animations.isAnimating();
            try {
                Thread.sleep(4);  // Pace the animation frames
                animations.updateScroll();
                drawer.invalidateOwner();
            } catch (InterruptedException e) {
                e.printStackTrace();  // Handle interruption
            }
        }
    }
    private final void
    drawInscribedCircle(final Canvas    canvas,
                        final RectF     rect,
                        final int       color) {
        // The radius is half the shorter side, so the circle fits inside rect; for example, a 40 x
        // 30 rect gives radius 15.
        drawCircle(canvas, rect, Math.min(rect.width(), rect.height()) / 2, color);
    }
    private final void
    drawCircle(final Canvas    canvas,
               final RectF     rect,
               final float     x,
               final int       color) {
        final PointF  center = new PointF(rect.centerX(), rect.centerY());
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        canvas.drawCircle(center.x, center.y, x, paint);
    }

    /**
     * Static look: the selected item gets an accent disc of halfIconSize with a background disc of
     * mediumOffset on top, and any other item gets the background disc with an accent disc of
     * smallOffset on top. Both colors come from the item's own theme, not the current one.
     */
    private final void
    drawSelectedItem (final int     index,
                      final Canvas  canvas) {
        final RectF    rect   = bounds.getItemRect (index);

        if (rect != null)
        {
            final Theme    theme  = params.getThemes().get(index);
            final boolean  active = index == params.getSelectedIndex();
            final int      bg     = theme.getColor(17),
                       accent = theme.getColor(10);
            if (active) {
                drawCircle(canvas, rect, bounds.getHalfIconSize(), accent);
            }
            drawCircle(canvas, rect, bounds.getMediumOffset(), bg);
            if  (!active) {
                drawCircle(canvas, rect, bounds.getSmallOffset(),  accent);
            }
        }
    }
    private final void
    drawItemTransition (final int     index,
                        final float   factor,
                        final Canvas  canvas) {
        final RectF  rect = bounds.getItemRect(index);
        
        if (rect != null)
        {
            final Theme    theme  = params.getThemes().get(index);
            final int      bg     = theme.getColor(17),
                       accent = theme.getColor(10);

            drawCircle (canvas, rect, bounds.getMediumOffset(),  bg);
            // The accent radius moves linearly from halfIconSize at factor 0 to smallOffset at
            // factor 1; with 20 and 8, factor 0.5 gives 14. At factor 1 this matches the static
            // unselected look.
            drawCircle(canvas, rect,  bounds.getHalfIconSize() + (bounds.getSmallOffset() - bounds.getHalfIconSize()) * factor, accent);
        }
    }
    private final void
    drawItemRing (final int     index,
                  final float   factor,
                  final Canvas  canvas) {
        final RectF    rect = bounds.getItemRect(index);
        
        if (rect != null)
        {
            final Theme    theme  = params.getThemes().get(index);
            final int      bg     = theme.getColor(17),
                       accent = theme.getColor(10);

            drawCircle (canvas, rect, bounds.getHalfIconSize(),   accent);
            // The accent disc stays full size while the background disc grows from radius 0 at
            // factor 0 to mediumOffset at factor 1, ending on the static selected look.
            drawCircle (canvas, rect, bounds.getMediumOffset()*factor,   bg);
        }
    }
    private final void
    drawItemFadeIn (final int     index,
                    final Canvas  canvas) {

        // Progress p is split at 0.5. The first half runs the transition with factor 1 - p/0.5 (p
        // = 0.25 gives 0.5), growing the small accent dot to a full disc. The second half runs the
        // ring with (p - 0.5)/0.5, ending on the selected look.
        final float  factor = animations.getThemeAnimation().getProgress(),
                     first  = 0.5f;        
        if (factor < first) {
            drawItemTransition (index, 1-factor/first, canvas);
        }
        else {
            drawItemRing (index, (factor-first)/(1-first), canvas);
        }
    }
    private final void
    drawItemFadeOut (final int     index,
                     final Canvas  canvas) {
        // The reverse of drawItemFadeIn, driven by the bounce animation: the ring shrinks with
        // factor 1 to 0, then the transition runs with factor 0 to 1, taking the item from the
        // selected look to the unselected one.
        final float  factor = animations.getThemeBounceAnimation().getProgress(),
                     first  = 0.5f;        
        if (factor < first) {
            drawItemRing (index, 1-factor/first, canvas);
        }
        else {
            drawItemTransition (index, (factor - first)/(1-first), canvas);
        }
    }

    private final void
    drawItem (final int     index,
              final Canvas  canvas) {
        final RectF rect = bounds.getItemRect(index);
    
        if (rect == null) {
            return;
        }
        // isThemeActive picks the fade-out path, and anything else takes the fade-in path; both
        // follow animation progress, not selectedIndex.
        if (animations.isThemeActive(index)) {
            drawItemFadeOut (index, canvas);
        }
        else {
            drawItemFadeIn (index, canvas);
        }
    }

	private final void
	drawItemByState (final int     index,
					 final Canvas  canvas) {

		// Only items SelectorState reports as busy are animated; the others are drawn from
		// selectedIndex.
		if (animations.isThemeBusy(index)) {
			drawItem (index, canvas);
		}
		else {
			drawSelectedItem (index, canvas);
		}
	}
    private final void
    drawItems (final Canvas canvas) {
		int  index = 0;
		// The counter gives each theme's position for the rect and color lookups.
		for (final Theme    theme : params.getThemes()) {
				drawItemByState (index, canvas);
				++index;
		}
    }

    private final Rect
    toRect(RectF rect) {
        // The int casts truncate toward zero, so an edge at 10.7 becomes 10.
        return new Rect((int)rect.left, (int)rect.top, (int)rect.right, (int)rect.bottom);
    }

    private final void
    drawPaletteIcon (final Canvas   canvas,
                     final float    factor) {
        // The bounds and the color filter are set again on the same drawable every frame; MULTIPLY
        // multiplies the icon's pixels by the blended color.
        paletteIcon.setBounds   (toRect(bounds.getCenteredIconRect()));
        paletteIcon.setColorFilter (blendBaseColor(factor), PorterDuff.Mode.MULTIPLY);
        paletteIcon.draw(canvas);

    }
    private final void
    drawHandle (final Canvas   canvas,
                final float    factor) {
        drawInscribedCircle (canvas, bounds.getEndRect(), blendAccentColor(factor));
    }
    private final void
    drawBackground (final Canvas   canvas) {
        // The handle and the icon share one blend factor, the alpha of the button activeness
        // animation.
        final float dimFactor = animations.getButtonActiveness().getAlpha();
        drawHandle      (canvas, dimFactor);
        drawPaletteIcon (canvas, dimFactor);
    }
    private final void
    drawPanel (final Canvas canvas) {
    
        drawPanelBackground (canvas);
        drawItems           (canvas);
    }
    private final void
    drawPanelBackground (final Canvas canvas) {
        final RectF    rect;

        // While expanding, the clip path and the drawn rect both come from the animation progress;
        // otherwise the full path and the track rect are used. The clip stays on the canvas, so
        // the items and the handle drawn later in draw are clipped to it too.
        if (animations.getExpansionAnimation().isActive()) {
            final float factor = animations.getExpansionAnimation().getProgress();         
            canvas.clipPath (bounds.buildPath(factor));
            rect = bounds.scaledRect (factor);
        }
        else {
            canvas.clipPath (bounds.getFullPath());
            rect = bounds.getTrackRect();
        }
        final RectF    x = new RectF(rect);
        // A corner radius of half the shorter side gives fully round ends; a 300 x 60 rect uses
        // radius 30.
        final float    radius = Math.min(x.width(), x.height()) / 2;
        final Paint    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getPanelColor());
        canvas.drawRoundRect (x, radius, radius, paint);
    }
    private final int
    blendAccentColor (final float  factor) {
        // Blends between the accent made transparent and the opaque accent by factor.
        return ColorUtils.blend(ColorUtils.toTransparent(getAccentColor()), getAccentColor(), factor);
    }
    private final int
    blendBaseColor (final float  factor) {
        return ColorUtils.blend(getBaseColor(), getTextColor(), factor);
    }
	/**
	 * These colors come from the current theme in params, which setTheme can replace between
	 * frames.
	 */
	private final int
	getPanelColor () {
		return params.getTheme().getColor(16);
	}
	private final int
	getAccentColor () {
		return params.getTheme().getColor(10);
	}
	private final int
	getTextColor () {
		return params.getTheme().getColor(3);
	}
	private final int
	getBaseColor () {
		return params.getTheme().getColor(0);
	}
}
