package app.view;

import android.graphics.RectF;

/**
 * A RectF subclass that carries a minimum and a maximum value.
 */
public abstract class LimitedRectF extends RectF {

    /**
     * The minimum value.
     */
    private Float minValue;

    /**
     * The maximum value.
     */
    private Float maxValue;

    /**
     * Boxed Floats, so either getter returns null when no value was set.
     */
    public Float getMinValue(){return minValue;}

    public Float getMaxValue(){return maxValue;}

    protected void setMinValue(Float minValue){this.minValue = minValue;}

    protected void setMaxValue(Float maxValue){this.maxValue = maxValue;}
}
