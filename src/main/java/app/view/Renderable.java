package app.view;

import android.graphics.Canvas;

/**
 * Represents something that can be painted.
 */
public abstract class Renderable {

    /**
     * Render this element to screen.
     * @param canvas The canvas to paint to.
     */
    public abstract void draw(Canvas canvas);

}
