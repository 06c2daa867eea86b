package app.ui.textad;

/**
 * What a tap on the text ad means: the ad itself, or its close control.
 */
public interface TextAdGestureListener {
    void onAdClicked();

    void onCloseClicked();
}
