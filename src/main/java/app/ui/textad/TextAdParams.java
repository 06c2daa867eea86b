/*
 * Holds the ad text, which stays empty until setText is called, and the one Paint that
 * TextAdBounds measures and TextAdRenderer draws with, so sizing and drawing share the same font
 * settings.
 */
package app.ui.textad;

import android.content.Context;
import android.graphics.Paint;

import app.view.ThemedComponent;

/**
 * The text ad's text and its paint.
 */
public class TextAdParams extends ThemedComponent {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";

    public TextAdParams(Context context) {
        super(context);
    }

    public Paint getPaint() {
        return paint;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
