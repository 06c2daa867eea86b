package app.sound;

import android.graphics.Color;

public final class ColorUtils
{
    /**
     * Returns the color with its alpha channel set to zero.
     */
    public static final int toTransparent(int color)
    {
        // Keeps the RGB channels, so blending a color toward its own transparent form changes only
        // alpha.
        return Color.argb(0, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Blend two colors.
     * @param c1 First color. fraction is zero with the first color.
     * @param c2 Second color. fraction is one with the second color.
     * @param fraction Fraction to scale between colors. 0<=fraction<=1.
     *
     * @return A color value that is <code>fraction</code> percent between the first and second argument
     * colors.
     */
    public static final int blend(int c1, int c2, float fraction)
    {
        return Color.argb(
                lerpChannel(Color.alpha(c1), Color.alpha(c2), fraction),
                lerpChannel(Color.red(c1), Color.red(c2), fraction),
                lerpChannel(Color.green(c1), Color.green(c2), fraction),
                lerpChannel(Color.blue(c1), Color.blue(c2), fraction));
    }

    /**
     * Rounds to the nearest integer. For example, 0 to 255 at 0.5 gives 127.5, which becomes 128.
     * Values of fraction outside 0..1 give channels outside 0..255, and nothing clamps them.
     */
    private static final int lerpChannel(int c1, int c2, float fraction)
    {
        return Math.round((1 - fraction) * c1 + fraction * c2);
    }

}
