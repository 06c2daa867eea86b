/*
 * Holds the slider's value, which SliderBounds.thumbX scales by the track length: 0 puts the thumb
 * at the left end, 1 at the right.
 */
package app.ui.slider;

import android.content.Context;

import app.view.ThemedComponent;

/**
 * A slider's value, from 0 to 1.
 */
public class SliderParams extends ThemedComponent {

    private float value;

    public SliderParams(Context context) {
        super(context);
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
