/*
 * Shows one line of ad text in the app's font and passes the detector's ad-click and close-click
 * callbacks on to two Refreshable listeners. It plugs TextAdParams, TextAdBounds, TextAdRenderer
 * and TextAdGestureDetector into the ThemeableView hooks, so measuring, drawing and touch handling
 * come from the base class. The text starts from the adText XML attribute and can be replaced
 * through setText.
 */
package com.drarenex.sudokupro.view.adview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.drarenex.sudokupro.R;
import com.drarenex.sudokupro.view.ThemeableView;

import app.view.ViewUtils;
import app.ui.textad.TextAdBounds;
import app.ui.textad.TextAdGestureDetector;
import app.ui.textad.TextAdGestureListener;
import app.ui.textad.TextAdParams;
import app.Refreshable;
import app.ui.textad.TextAdRenderer;

/**
 * A themeable text view for an ad that reports ad and close clicks to its listeners.
 */
public final class TextAdView extends ThemeableView implements TextAdGestureListener {
    private final TextAdParams params;
    private final TextAdBounds bounds;
    private final TextAdRenderer drawer;
    private final TextAdGestureDetector gestures;
    private Refreshable adClickListener;
    private Refreshable closeClickListener;
    /**
     * Text size in sp, which setParams converts to pixels for the paint.
     */
    private static final float textSize = 15;

    public TextAdView(Context context, AttributeSet attr) {
        // Order matters: bounds, drawer and detector each read params or bounds through the
        // getters, and resetGestureDetector needs gestures set.
        super(context, attr);
        params = new TextAdParams(context);
        this.bounds = new TextAdBounds(this.getParams());
        this.drawer = new TextAdRenderer(this.getParams(), this.getBounds());
        this.gestures = new TextAdGestureDetector(this.getBounds(), this);
        // Rebuilds the base detector so touches reach this view's TextAdGestureDetector instead of
        // the default listener.
        this.resetGestureDetector();
        setParams(attr);
    }

    @Override 
    public TextAdParams getParams() { return this.params; }

    @Override
    public TextAdBounds getBounds() { return this.bounds; }

    @Override
    public TextAdRenderer getDrawer() { return this.drawer; }

    @Override
    public TextAdGestureDetector getGestures() {return this.gestures;}

    /**
     * Relies on a listener having been set through setOnAdClicked before the first tap.
     */
    @Override
    public void onAdClicked() {
        this.adClickListener.refresh();
    }

    public final void setOnAdClicked(Refreshable adClickListener) {
        this.adClickListener = adClickListener;
    }

    public final void setOnCloseClicked(Refreshable closeClickListener) {
        this.closeClickListener = closeClickListener;
    }

    /**
     * Like onAdClicked, this needs setOnCloseClicked to have run first.
     */
    @Override
    public void onCloseClicked() {
        this.closeClickListener.refresh();  
    }

    public final String getText() { return this.getParams().getText(); }

    public final void setText(String value) {
        this.getParams().setText(value);
        // New text can change the measured size, so a layout pass is requested as well as a
        // redraw; postInvalidate also works off the UI thread.
        this.requestLayout(); this.postInvalidate();
    }

    private final void setParams(final AttributeSet attr) {
        this.getParams().getPaint().setTypeface(ViewUtils.getRubikRegularFont(this.getContext()));
        this.getParams().getPaint().setTextSize(ViewUtils.spToPx(textSize, this.getContext()));
        // getString gives null when adText is absent from the XML, and recycle in finally releases
        // the TypedArray even if reading fails.
        TypedArray typedArray = this.getContext().getTheme().obtainStyledAttributes(attr, R.styleable.TextAdView, 0, 0);
        try { this.getParams().setText(typedArray.getString(R.styleable.TextAdView_adText)); }
        finally { typedArray.recycle(); }
    }
}
