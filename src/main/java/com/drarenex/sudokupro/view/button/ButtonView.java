/*
 * Draws a themed, rounded-rectangle button that shows a text label, an icon, or both, and reports
 * clicks to a listener. XML attributes set the label, icon, border and toggle behavior. onMeasure
 * sizes the view and, once a theme is set, builds the paints; onDraw then picks border, shadow and
 * label colors from the enabled, active and pressed flags. Touches go through a GestureDetector
 * whose listener is given this view, while pressAt, releaseAt and the up/cancel path of
 * onTouchEvent update the pressed flag and stamp pressTime. That timestamp drives a 200 ms fade of
 * the shadow and label color, which a background thread keeps redrawing until the fade ends.
 */
package com.drarenex.sudokupro.view.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

import com.drarenex.sudokupro.R;

import app.sudoku.theme.Theme;
import app.sudoku.theme.Themeable;
import app.view.ViewUtils;
import app.sudoku.core.view.gesture.GestureListener;

public class ButtonView extends View implements Themeable {
    /**
     * Reads the XML attributes: the border defaults on, toggling defaults off, and the text size
     * defaults to 15 sp converted to pixels. The typed array is recycled in the finally block even
     * if init throws. Colored paints are not built here but in onMeasure.
     */
    public ButtonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.ButtonView, 0, 0);
        try {
            text = typedArray.getString(R.styleable.ButtonView_text);
            icon = typedArray.getDrawable(R.styleable.ButtonView_icon);
            showBorder = typedArray.getBoolean(R.styleable.ButtonView_showBorder, true);
            toggleable = typedArray.getBoolean(R.styleable.ButtonView_toggleable, false);
            textSize = typedArray.getDimensionPixelSize(R.styleable.ButtonView_textSize,
                    (int) ViewUtils.spToPx(DEFAULT_TEXT_SIZE_DP, context));
            init();
        } finally {
            typedArray.recycle();
        }
    }

    private static final String TAG = ButtonView.class.getSimpleName();

    /**
     * Passed to spToPx, so this is a size in sp.
     */
    private static final float DEFAULT_TEXT_SIZE_DP = 15.0f;
    /**
     * Icons are contentHeight divided by this, which is three quarters of it: 48 px of content
     * gives a 36 px icon.
     */
    private static final float ICON_SCALE = 4.0f / 3.0f;
    private static final long FADE_DURATION_MS = 200;
    private static final float TEXT_SCALE = 32.0f / 13.0f;
    private static final float UNIT_SCALE = 1.0f;

    private Paint activeTextPaint;
    private Paint backgroundPaint;

    public boolean isActive() {
        return active;
    }

    /**
     * When true, the button draws its filled shadow and the active text color whether or not it is
     * pressed.
     */
    private boolean active;

    /**
     * Size inside the padding, set in onMeasure; drawing, edge radius and hit testing all rely on
     * it, so it is zero before the first measure.
     */
    private float contentWidth;
    private float contentHeight;

    private GestureDetector gestureDetector;
    private Paint normalPaint;
    private Drawable icon;

    public String getText() {
        return text;
    }

    private String text;

    /**
     * Time of the last press or release. Starting at zero keeps isFading false, since the clock is
     * far past 200 ms.
     */
    private long pressTime = 0;
    private boolean pressed;

    private Paint shadowPaint;

    private boolean showBorder;
    private Paint strokePaint;
    private Paint textPaint;
    private OnClickListener clickListener;
    private int textSize;
    /**
     * Kept separate from View's own enabled state, which setEnabled here does not change.
     */
    private boolean enabled = true;
    private Theme theme;
    private Paint pressedPaint;
    private boolean toggleable;

    @Override
    public Theme getTheme() {
        return theme;
    }

    /**
     * True for 200 ms after pressTime; both pressing and releasing reset it.
     */
    private boolean isFading() {
        return System.currentTimeMillis() - pressTime < FADE_DURATION_MS;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Hit test against the full padded box with strict bounds, so a touch exactly at 0 or at the
     * far edge counts as outside; the Integer values only mark a match.
     */
    private boolean isInside(float x, float y) {
        Integer insideX;
        if (x > 0 && x < getPaddingLeft() + contentWidth + getPaddingRight()) {
            insideX = 1;
        } else {
            insideX = null;
        }

        Integer insideY;
        if (y > 0 && y < getPaddingTop() + contentHeight + getPaddingBottom()) {
            insideY = 1;
        } else {
            insideY = null;
        }
        return (insideX != null && insideY != null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until onMeasure has built the paints, which also requires a theme.
        if (hasPaints()) {
            drawContent(canvas);
        }
    }

    /**
     * initPaints creates all paints together, so checking one is enough.
     */
    private boolean hasPaints() {
        return normalPaint != null;
    }

    private void drawContent(Canvas canvas) {
        if (enabled) {
            // While a finger is down, the button shows the same look as the active state.
            boolean useActivePaints = active || pressed;
            drawBackground(canvas, useActivePaints);
            drawLabel(canvas, useActivePaints);
        } else {
            // A disabled button gets a filled background and its label in the pressed color, with
            // no border or fade.
            drawDisabledState(canvas);
            drawNormalState(canvas);
        }
    }

    /**
     * Half the shorter side, which gives pill-shaped ends: a 120 x 40 box yields radius 20, and a
     * square becomes a circle.
     */
    private float getEdgeRadius() {
        float scaledWidth = getPaddingLeft() + contentWidth + getPaddingRight();
        float scaledHeight = getPaddingTop() + contentHeight + getPaddingBottom();
        return scaledWidth < scaledHeight ? scaledWidth / 2.0f : scaledHeight / 2.0f;
    }

    /**
     * Linear over the fade, so 100 ms after pressTime gives 0.5.
     */
    private float getFadeProgress() {
        double elapsed = System.currentTimeMillis() - pressTime;
        return (float) (elapsed / FADE_DURATION_MS);
    }

    private void drawNormalState(Canvas canvas) {
        Paint animatedPaint = pressedPaint;

        if (text != null && icon != null) {
            drawTextWithIcon(canvas, animatedPaint);
        } else if (text != null) {
            drawTextOnly(canvas, animatedPaint);
        } else if (icon != null) {
            drawIconOnly(canvas, animatedPaint);
        }
    }

    private void drawDisabledState(Canvas canvas) {
        RectF drawArea = new RectF(0, 0, getPaddingLeft() + contentWidth + getPaddingRight(),
                getPaddingTop() + contentHeight + getPaddingBottom());
        float edgeRadius = getEdgeRadius();
        canvas.drawRoundRect(drawArea, edgeRadius, edgeRadius, new Paint(backgroundPaint));
    }

    private void drawIconOnly(Canvas canvas, Paint paint) {
        float iconSize = contentHeight / ICON_SCALE;
        int iconMarginLeft = (int) ((contentWidth - iconSize) / 2.0f) + getPaddingLeft();
        int iconMarginTop = (int) ((contentHeight - iconSize) / 2.0f) + getPaddingTop();
        icon.setBounds(iconMarginLeft, iconMarginTop, iconMarginLeft + (int) iconSize, iconMarginTop + (int) iconSize);
        icon.setColorFilter(paint.getColor(), PorterDuff.Mode.MULTIPLY);
        icon.draw(canvas);
    }

    private void drawBackground(Canvas canvas, boolean active) {
        RectF drawArea = new RectF(0, 0,
                getPaddingLeft() + contentWidth + getPaddingRight(),
                getPaddingTop() + contentHeight + getPaddingBottom());
        float radius = getEdgeRadius();

        if (active) {
            drawShadowRect(canvas, drawArea, radius, 1.0f);
        } else if (isFading()) {
            // DecelerateInterpolator maps 0.5 to 0.75, so halfway through the shadow alpha is
            // already down to (1 - 0.75) * 255 = 63. drawBorder insets drawArea in place, so the
            // shadow that follows is drawn on the inset rectangle when a border is shown.
            float animationProgress = new DecelerateInterpolator().getInterpolation(getFadeProgress());
            drawBorder(canvas, drawArea, radius);
            drawShadowRect(canvas, drawArea, radius, 1.0f - animationProgress);
        } else {
            drawBorder(canvas, drawArea, radius);
        }
    }

    private void drawLabel(Canvas canvas, boolean active) {
        Paint animatedPaint;
        if (active) {
            animatedPaint = activeTextPaint;
        } else if (isFading()) {
            float animationProgress = new DecelerateInterpolator().getInterpolation(getFadeProgress());
            // Working on a copy leaves normalPaint's own color unchanged for later frames.
            Paint tmpPaint = new Paint(normalPaint);
            // Ratio 0 gives the active color and ratio 1 the normal color, so the label slides
            // back from active to normal as the fade runs.
            int blendedColor = blendColors(activeTextPaint.getColor(), normalPaint.getColor(), animationProgress);
            tmpPaint.setColor(blendedColor);
            animatedPaint = tmpPaint;
        } else {
            animatedPaint = normalPaint;
        }

        if (text != null && icon != null) {
            drawTextWithIcon(canvas, animatedPaint);
        } else if (text != null) {
            drawTextOnly(canvas, animatedPaint);
        } else if (icon != null) {
            drawIconOnly(canvas, animatedPaint);
        }
    }

    /**
     * Mixes each channel linearly; alpha is dropped because Color.rgb returns an opaque color. Red
     * values 200 and 100 at ratio 0.75 give 200*0.25 + 100*0.75 = 125.
     */
    private int blendColors(int color1, int color2, float ratio) {
        float inverseRatio = 1 - ratio;
        return Color.rgb((int) (Color.red(color1) * inverseRatio + Color.red(color2) * ratio),
                (int) (Color.green(color1) * inverseRatio + Color.green(color2) * ratio),
                (int) (Color.blue(color1) * inverseRatio + Color.blue(color2) * ratio));
    }

    private void drawShadowRect(Canvas canvas, RectF rect, float radius, float ratio) {
        // Copying keeps the alpha change from sticking to shadowPaint.
        Paint p = new Paint(shadowPaint);
        p.setAlpha(toAlpha(ratio));
        canvas.drawRoundRect(rect, radius, radius, p);
    }

    private int toAlpha(float ratio) {
        // Ratio 1 gives 255 and ratio 0.25 gives 63.
        return (int) (ratio * 255.0f);
    }

    private void drawBorder(Canvas canvas, RectF rect, float radius) {
        if (showBorder) {
            Paint p = strokePaint;
            // A stroke is centered on its path, so insetting by half its width keeps it inside the
            // view: a 3 px stroke shrinks the rect by 1.5 px per side. The caller's rect is
            // changed.
            float strokeOffset = p.getStrokeWidth() / 2.0f;
            rect.left += strokeOffset;
            rect.top += strokeOffset;
            rect.right -= strokeOffset;
            rect.bottom -= strokeOffset;
            radius -= strokeOffset;

            canvas.drawRoundRect(rect, radius, radius, p);
        }
    }

    private void drawTextOnly(Canvas canvas, Paint paint) {
        // The offset is relative to the content area; the padding is added next.
        Point textPosition = computeTextOffset(text, (int) contentWidth, (int) contentHeight, paint);

        // Adjust for padding
        textPosition = new Point(
                getPaddingLeft() + textPosition.x,
                getPaddingTop() + textPosition.y
        );


        // draw the text
        canvas.drawText(text, textPosition.x, textPosition.y, paint);
    }

    private void drawTextWithIcon(Canvas canvas, Paint paint) {
        float iconSize = contentHeight / ICON_SCALE;
        Point textPosition = computeTextOffset(text, (int) contentWidth, (int) contentHeight, paint);
        float fussyIconOffset = 5;
        // Moves the text right by half of the icon size plus a 5 px gap, so text and icon stay
        // roughly centered together. With contentHeight 40 the icon is 30 px and the shift is 17.5
        // px.
        textPosition.x += (iconSize + fussyIconOffset) / 2.0f;

        // Adjust for padding
        textPosition = new Point(
                getPaddingLeft() + textPosition.x,
                getPaddingTop() + textPosition.y
        );


        // draw the text
        canvas.drawText(text, textPosition.x, textPosition.y, paint);

        // draw the icon
        float iconMarginRight = iconSize / 3;
        float maxTextHeight = contentHeight;
        // The icon's right edge sits a third of the icon size left of where the text starts, and
        // the icon is centered vertically in the content area.
        int iconLeft = (int) textPosition.x - (int) iconMarginRight;
        int iconTop = getPaddingTop() + (int) ((maxTextHeight - iconSize) / 2.0f);
        icon.setBounds(iconLeft - (int) iconSize, iconTop, iconLeft, iconTop + (int) iconSize);
        icon.setColorFilter(paint.getColor(), PorterDuff.Mode.MULTIPLY);
        icon.draw(canvas);
    }

    // Arguments are color indices of the theme palette.
    private void applyThemeColors() {
        // Until the paints exist, initPaints applies these colors later instead.
        if (hasPaints()) {
            normalPaint.setColor(theme.getColor(0));
            activeTextPaint.setColor(theme.getColor(3));
            pressedPaint.setColor(theme.getColor(5));
            strokePaint.setColor(theme.getColor(8));
            shadowPaint.setColor(theme.getColor(10));
            backgroundPaint.setColor(theme.getColor(11));
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // setMeasuredDimension below replaces whatever the super call measured.
        int minw = measureWidth(widthMeasureSpec);
        int minh = measureHeight(heightMeasureSpec);
        contentWidth = minw - getPaddingLeft() - getPaddingRight();
        contentHeight = minh - getPaddingTop() - getPaddingBottom();

        // Paints are rebuilt on every measure, replacing the earlier ones, and only once a theme
        // is present.
        initPaints();
        setMeasuredDimension(minw, minh);
    }

    private int measureHeight(int measureHeight) {
        // Only WRAP_CONTENT measures the text; any other layout height, MATCH_PARENT included,
        // takes the spec size as given.
        if (getLayoutParams().height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            return MeasureSpec.getSize(measureHeight);
        }
        int minh;
        if (text != null) {
            Rect rect = measureText(text, textPaint);
            // Uses the tight text bounds plus 3 dp; with no text, a 20 dp minimum is used instead.
            minh = (int) (rect.height() + ViewUtils.dpToPx(3, getContext())) + getPaddingTop() + getPaddingBottom();
        } else {
            minh = getPaddingTop() + (int) ViewUtils.dpToPx(20, getContext()) + getPaddingBottom();
        }
        return minh;
    }

    private int measureWidth(int measureWidth) {
        if (getLayoutParams().width != ViewGroup.LayoutParams.WRAP_CONTENT) {
            return MeasureSpec.getSize(measureWidth);
        }
        int minw;
        if (text != null) {
            minw = (int) (measureText(text, textPaint).width() + ViewUtils.dpToPx(3, getContext())) + getPaddingLeft() + getPaddingRight();
        } else {
            minw = getPaddingLeft() + (int) ViewUtils.dpToPx(20, getContext()) + getPaddingRight();
        }
        return minw;
    }

    private Rect measureText(String text, Paint textPaint) {
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    /**
     * Returns the baseline point that centers the text's tight bounds in a w by h box. For w 100
     * and h 40 with bounds left 2, top -20, right 52, bottom 4: x = 50 - 25 - 2 = 23 and y = 20 +
     * 12 - 4 = 28, leaving 8 px above and below the glyphs.
     */
    private Point computeTextOffset(String s, int w, int h, Paint p) {
        Rect boundsRect = new Rect();

        int areaLeft = 0;
        int areaTop = 0;
        int areaRight = areaLeft + w;
        int areaBottom = areaTop + h;

        boundsRect.set(areaLeft, areaTop, areaRight, areaBottom);
        int areaHeight = boundsRect.height();
        int areaWidth = boundsRect.width();

        // Overwrites the rect with the text bounds; the area size was already read into locals.
        p.getTextBounds(s, 0, s.length(), boundsRect);

        Point p2 = new Point();

        p2.x = (areaWidth / 2.0f) - (boundsRect.width() / 2.0f) - boundsRect.left;
        p2.y = (areaHeight / 2.0f) + (boundsRect.height() / 2.0f) - boundsRect.bottom;

        return p2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The gesture detector sees each event first, and only events it does not consume reach
        // the release handling below.
        if (gestureDetector.onTouchEvent(e)) {
            return true;
        }
        if (e.getAction() == MotionEvent.ACTION_UP
                || e.getAction() == MotionEvent.ACTION_CANCEL) {
            // Stamping the release time starts the fade-out, which the refresh thread then
            // animates.
            pressTime = System.currentTimeMillis();
            pressed = false;
            startRefreshLoop();
            return true;
        }
        return false;
    }

    private void startRefreshLoop() {
        // Each call starts a new thread, so several can run at once if releases come within one
        // fade.
        new Thread(new RefreshTask()).start();
    }

    private void init() {
        gestureDetector = new GestureDetector(getContext(), new GestureListener(this));
        initTextPaint();
        clickListener = null;
        active = false;
    }

    private void initTextPaint() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(ViewUtils.getRubikRegularFont(getContext()));
        textPaint.setTextSize(textSize);
    }

    private void initPaints() {
        // Without a theme there are no colors, so the paints stay null and onDraw draws nothing.
        if (theme == null) {
            return;
        }

        // These copies keep the text paint's typeface and size and differ only in color.
        activeTextPaint = new Paint(textPaint);
        normalPaint = new Paint(textPaint);
        pressedPaint = new Paint(textPaint);

        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The 1 dp stroke is truncated to whole pixels.
        strokePaint.setStrokeWidth((int) ViewUtils.dpToPx(1, getContext()));

        applyThemeColors();
    }

    public static boolean isAnimating(ButtonView view) {
        return view.isFading();
    }

    public void pressAt(float x, float y) {
        // A touch outside the button leaves the state alone but still requests a redraw.
        if (isInside(x, y)) {
            pressed = true;
            pressTime = System.currentTimeMillis();
        }

        postInvalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;

        postInvalidate();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        clickListener = l;
    }

    public void setText(String text) {
        this.text = text;
        // Under WRAP_CONTENT the size depends on the text, so a new layout pass is needed.
        requestLayout();
        postInvalidate();
    }

    @Override
    public void setTheme(Theme theme) {
        // A null theme is stored but leaves the current paint colors as they are.
        this.theme = theme;

        if (theme != null) {
            applyThemeColors();
            invalidate();
        }
    }

    /**
     * Mutable float coordinate pair used for text baseline positions.
     */
    public class Point {
        public float x;
        public float y;

        public Point() {
        }

        public Point(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public Point(Point p) {
            x = p.x;
            y = p.y;
        }
    }

    /**
     * Marks the button pressed, flips the toggle, and calls the listener without checking enabled.
     */
    private void triggerClick() {
        pressed = true;

        if (toggleable) {
            active = !active;
        }

        postInvalidate();

        if (clickListener != null) {
            clickListener.onClick(this);
        }
    }

    /**
     * Ends a press: it starts the fade, flips active when toggleable and calls the listener only
     * if enabled, though the flip happens either way.
     */
    public void releaseAt(float x, float y) {
        pressed = false;
        pressTime = System.currentTimeMillis();
        startRefreshLoop();
        if (toggleable) {
            active = !active;
        }
        postInvalidate();

        if (clickListener != null && enabled) {
            clickListener.onClick(this);
        }
    }
    /**
     * Sets the flag without asking for a redraw, so the change shows on the next draw.
     */
    public void setActive(boolean active){
        this.active=active;
    }


    /**
     * Runs off the UI thread, which is why it uses postInvalidate.
     */
    public class RefreshTask implements Runnable {

        @Override
        public void run() {
            // Redraws about every 12 ms while the fade runs, then once more so the final resting
            // state is drawn.
            while (ButtonView.isAnimating(ButtonView.this)) {
                postInvalidate();
                try {
                    Thread.sleep(12);
                } catch (InterruptedException e) {
                    // An interrupted sleep is printed and the loop simply continues.
                    e.printStackTrace();
                }
            }
            postInvalidate();
        }
    }
}
