/*
 * A slider whose value is held in a params object; bounds are computed from those params, a
 * renderer draws from both, and a gesture detector reports thumb presses and drags back to this
 * view. A press marks the knob as grabbed and fires the grab callback; each drag turns the thumb
 * position into a value clamped to 0..1, notifies the value listener and requests a redraw; a
 * touch-up while grabbed fires the release callback. setValue changes the value without notifying
 * the value listener.
 */
package com.drarenex.sudokupro.view.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.drarenex.sudokupro.view.ThemeableView;

import app.game.screen.OnFinishListener;
import app.game.screen.ProgressListener;
import app.ui.slider.SliderBounds;
import app.ui.slider.SliderGestureDetector;
import app.ui.slider.SliderGestureListener;
import app.ui.slider.SliderParams;
import app.ui.slider.SliderRenderer;

public final class Slider extends ThemeableView implements SliderGestureListener {
    
    private SliderRenderer drawer;
    
    private SliderGestureDetector gestures;
    
    private final SliderParams params;
    
    private SliderBounds bounds;
    
    /**
     * True from a thumb press until the next touch-up, and gates the release callback.
     */
    private boolean knobGrabbed;
    
    private OnFinishListener grabListener;
    private OnFinishListener releaseListener;
    private ProgressListener valueListener;
    
    public Slider(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        params = new SliderParams(getContext());
        // Bounds need the params, and the renderer and detector need the bounds, so this creation
        // order is required.
        bounds = new SliderBounds(getContext(), getParams());
        drawer = new SliderRenderer(params, bounds);
        SliderGestureDetector detector = new SliderGestureDetector(bounds, this);
        gestures = detector;
        resetGestureDetector();
    }
    
    private void handleRelease() {
        knobGrabbed = false;
        OnFinishListener listener = releaseListener;
        if(listener != null) {
            listener.onFinish();
        }
    }
    
    @Override
    public void onThumbPressed() {
        knobGrabbed = true;
        OnFinishListener listener = grabListener;
        if(listener != null) {
            listener.onFinish();
        }
    }
    
    @Override
    public void onThumbDragged(float dx) {
        // The new thumb centre is the current one moved by dx; outside the track the value snaps
        // to 0 or 1, otherwise it is the fraction of track covered, so min 20, track length 200
        // and centre 120 give 0.5.
        float cx = getBounds().thumbX() + dx;
        if( cx < getBounds().minThumbCenterX()) {
            getParams().setValue(0.0f);
        } else if(cx > getBounds().maxThumbCenterX()) {
            getParams().setValue(1.0f);
        } else {
            getParams().setValue((cx - getBounds().minThumbCenterX()) / getBounds().trackLength());
        }
        ProgressListener listener = valueListener;
        if(listener != null) {
            // Reports the value after clamping, boxed as a Float.
            listener.onProgress(Float.valueOf(getValue()));
        }
        postInvalidate();
    }
    
    public final OnFinishListener getOnKnobGrabbed() {
        return grabListener;
    }
    
    public final OnFinishListener getOnKnobReleased() {
        return releaseListener;
    }
    
    public final ProgressListener getOnValueChanged() {
        return valueListener;
    }
    
    public final float getValue() {
        return getParams().getValue();
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true at once when the superclass consumed the event.
        if(!super.onTouchEvent(event)) {
            Integer action = event != null ? Integer.valueOf(event.getAction()) : null;
            // A null event, any action other than ACTION_UP, or an up without a prior press all
            // return false.
            if(action == null || action.intValue() != MotionEvent.ACTION_UP || !knobGrabbed) {
                return false;
            }
            handleRelease();
        }
        return true;
    }
    
    public final void setOnKnobGrabbed(OnFinishListener listener) {
        grabListener = listener;
    }
    
    public final void setOnKnobReleased(OnFinishListener listener) {
        releaseListener = listener;
    }
    
    public final void setOnValueChanged(ProgressListener listener) {
        valueListener = listener;
    }
    
    public final void setValue(float value) {
        // No value listener call here, so only drags report changes.
        getParams().setValue(value);
        postInvalidate();
    }
    
    @Override
    public SliderBounds getBounds() {
        return bounds;
    }
    
    @Override
    public SliderRenderer getDrawer() {
        return drawer;
    }
    
    @Override
    public SliderGestureDetector getGestures() {
        return gestures;
    }
    
    @Override
    public SliderParams getParams() {
        return params;
    }
    
}
