/*
 * Tests three view behaviours that depend on the order of setup calls. Selector bounds set after
 * construction must still decide whether the themes fit. A swipe selector themed only after
 * measure and layout must still draw. A wrap-content button whose text changes after layout must
 * ask for a new layout. Each test builds its object straight from the application context, without
 * an activity.
 */
package com.drarenex.sudokupro.view;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import app.sudoku.theme.Theme;
import app.swipe.state.SelectorBounds;
import app.swipe.state.ThemeSelectorParams;

import com.drarenex.sudokupro.view.button.ButtonView;
import com.drarenex.sudokupro.view.swipeselector.SwipeSelectorView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectorViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void themesThatFitTheBoundsSetAfterConstructionFitInside() {
        ThemeSelectorParams params = new ThemeSelectorParams(context);
        params.setThemes(List.of(new Theme(context), new Theme(context)));
        SelectorBounds bounds = new SelectorBounds(params);
        // These 600 by 100 bounds arrive only after SelectorBounds was built from the params, and
        // the fit check must use them.
        bounds.setBounds(new RectF(0, 0, 600, 100));
        assertTrue(bounds.isFitsInside());
    }

    @Test
    public void aSelectorThemedAfterItWasMeasuredDraws() {
        SwipeSelectorView selector = new SwipeSelectorView(context, null);
        selector.setLayoutParams(new ViewGroup.LayoutParams(300, 60));
        selector.setLabels(new String[]{"Easy", "Hard"});
        selector.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        selector.layout(0, 0, 300, 60);
        // The theme is set only after measure and layout. The test passes if drawing into a 300 by
        // 60 bitmap throws nothing.
        selector.setTheme(new Theme(context));
        selector.draw(new Canvas(Bitmap.createBitmap(300, 60, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void newTextAsksAWrappingButtonForANewLayout() {
        ButtonView button = new ButtonView(context, null);
        button.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        button.setText("Log in");
        // UNSPECIFIED used as a whole measure spec means size 0 with no limit, so the button's
        // measured size comes from its content.
        button.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        button.layout(0, 0, button.getMeasuredWidth(), button.getMeasuredHeight());
        button.setText("Log out");
        // The new text on a WRAP_CONTENT button may change its measured width, so a layout must be
        // requested.
        assertTrue(button.isLayoutRequested());
    }
}
