/*
 * Holds a named palette of 18 colors loaded from a typed-array resource and derives new themes
 * from it. copy duplicates the palette, and blend mixes it channel by channel with another theme's
 * palette. equals compares palettes only, ignoring name and id.
 */
package app.sudoku.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

import java.util.Arrays;

public class Theme {

    private int styleId;
    private int[] colors;
    private String name;
    private Context context;
    private boolean blended;

    public Theme(Context context) {
        styleId = -1;
        colors = new int[18];
        this.context = context;
        name = "Unknown";
    }

    public Theme(Context context, int stylesId) {
        // The typed array is recycled once all three reads are done, so no read may follow that
        // call.
        TypedArray attributes = context.getResources().obtainTypedArray(stylesId);

        styleId = readId(attributes);
        name = readName(attributes);
        colors = readColors(attributes);
        attributes.recycle();
    }

    private int[] readColors(TypedArray attrs) {
        int[] colors = new int[18];

        // Resource entries 2 to 19 become colors 0 to 17, and a missing entry reads as 0.
        for (int colorsI = 0; colorsI < colors.length; ++colorsI)
            colors[colorsI] = attrs.getColor(colorsI + 2, 0);

        return colors;
    }

    private int readId(TypedArray attrs) {
        return attrs.getInt(ThemeAttrs.SLOT_0, -1);
    }

    private String readName(TypedArray attrs) {
        String name = attrs.getString(ThemeAttrs.SLOT_0);
        return name == null ? "" : name;
    }

    /**
     * Linear interpolation: t of 0 gives a and t of 1 gives b. For example, a 0, b 255 and t 0.5
     * gives 127.5, which rounds to 128.
     */
    private final int lerpChannel(int a, int b, float t) {
        return Math.round(b * t + a * (1 - t));
    }

    private final int blendColors(int c1, int c2, float r) {
        int red = lerpChannel(Color.red(c1), Color.red(c2), r);
        int green = lerpChannel(Color.green(c1), Color.green(c2), r);
        int blue = lerpChannel(Color.blue(c1), Color.blue(c2), r);

        // Color.rgb sets alpha to fully opaque, so the source alpha is dropped.
        return Color.rgb(red, green, blue);
    }

    public Theme copy() {
        Theme copy = new Theme(context);
        copy.styleId = styleId;
        copy.colors = Arrays.copyOf(colors, colors.length);
        copy.blended = blended;
        copy.name = name;
        return copy;
    }

    public int getColor(int id) { return colors[id]; }

    public int getId() {
        return styleId;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Theme) {
            return Arrays.equals(colors, ((Theme) o).colors);
        }
        return false;
    }

    public String getName() {
        return name;
    }

    public boolean isDark() {
        return blended;
    }

    public Theme blend(Theme to, float v) {
        Theme result = new Theme(context);
        result.name = name;
        result.styleId = styleId;
        result.colors = new int[18];
        // Any ratio above 0.001 marks the result as blended. The result keeps this theme's name
        // and id.
        result.blended = v > 0.001;

        for (int i = 0; i < 18; ++i) {
            result.colors[i] = blendColors(colors[i], to.colors[i], v);
        }

        return result;
    }
}
