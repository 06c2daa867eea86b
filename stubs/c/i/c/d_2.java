package c.i.c;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ConstraintSet: copies the width, height, margins, gravity and vertical bias of
 * each child with an id from a layout (or a layout resource), changes them by id, and applies
 * them back to a layout's children of the same ids.
 */
public class d_2 {

    private final Map<Integer, ConstraintLayout.LayoutParams> constraints = new HashMap<>();

    /** clone(ConstraintLayout) */
    public void A(ConstraintLayout layout) {
        constraints.clear();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child.getId() != View.NO_ID) {
                constraints.put(child.getId(), new ConstraintLayout.LayoutParams(
                        (ConstraintLayout.LayoutParams) child.getLayoutParams()));
            }
        }
    }

    /** clone(Context, layout resource) */
    public void z(Context context, int layoutId) {
        A((ConstraintLayout) LayoutInflater.from(context).inflate(layoutId, null));
    }

    /** constrainWidth */
    public void K(int viewId, int width) {
        get(viewId).width = width;
    }

    /** constrainHeight */
    public void J(int viewId, int height) {
        get(viewId).height = height;
    }

    /** constrainDefaultWidth: the width, as K */
    public void P(int viewId, int width) {
        get(viewId).width = width;
    }

    /** setVerticalBias */
    public void i1(int viewId, float bias) {
        get(viewId).verticalBias = bias;
    }

    /** applyTo */
    public void l(ConstraintLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            ConstraintLayout.LayoutParams params = constraints.get(child.getId());
            if (params != null) child.setLayoutParams(new ConstraintLayout.LayoutParams(params));
        }
        layout.requestLayout();
    }

    private ConstraintLayout.LayoutParams get(int viewId) {
        ConstraintLayout.LayoutParams params = constraints.get(viewId);
        if (params == null) {
            params = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            constraints.put(viewId, params);
        }
        return params;
    }
}
