package app.ui.slider;

/**
 * What a drag on a slider's thumb reports.
 */
public interface SliderGestureListener {
    void onThumbPressed();

    /** The thumb was dragged by dx pixels since the last report. */
    void onThumbDragged(float dx);
}
