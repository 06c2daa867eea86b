/*
 * A scrollable strip of theme choices that can be expanded or collapsed. A single
 * ThemeSelectorParams model holds the themes, the selected index, the scroll position and the
 * expanded flag, and the bounds, animator, renderer and gesture handler all share it. The gesture
 * handler is given this view as its listener, and the callbacks turn scroll, fling, toggle and
 * selection into model changes and animator starts. Going from collapsed to expanded starts a
 * background thread that collapses the strip again after 10 seconds without a touch.
 */
package com.drarenex.sudokupro.view.themeselector;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.drarenex.sudokupro.NativeActivity;

import app.sound.SoundManager;
import app.sudoku.theme.Theme;
import app.sudoku.theme.Themeable;
import app.swipe.state.SelectorState;
import app.swipe.state.SelectorBounds;
import app.swipe.state.ThemeSelectorGestureHandler;
import app.swipe.state.ThemeSelectorListener;
import app.swipe.state.ThemeSelectorParams;
import app.swipe.state.ThemeSelectorRenderer;

import java.util.List;

public class ThemeSelector2 extends View implements Themeable, ThemeSelectorListener {
    private static final String TAG = ThemeSelector2.class.getSimpleName();

    /**
     * The timeout is measured from lastTouchAt, which markTouched updates.
     */
    private static final long IDLE_TIMEOUT_MS = 10000;
    private final ThemeSelectorParams model;
    private GestureDetector gestureDetector;
    private SelectorState animator;
    private SelectorBounds layout;
    private ThemeSelectorRenderer renderer;
    private NativeActivity.ThemeListener onThemeSelectedListener;
    /**
     * This is updated on every setExpanded call, whether it expands or collapses, so the
     * one-minute check measures from the most recent call.
     */
    private long expandedAt;
    private long lastTouchAt;

    // Collapses the selector once it has been left untouched for too long.
    public class IdleCollapseTask implements Runnable {
        public ThemeSelector2 selector;

        public IdleCollapseTask(ThemeSelector2 selector) {
            this.selector = selector;
        }

        @Override
        public void run() {
            // This runs on a background thread, so only postInvalidate is used here. The loop ends
            // as soon as the selector is collapsed, by this task once it is idle or otherwise.
            do {
                try {
                    // The selector is checked every 100 ms, so a collapse happens up to about 100
                    // ms after the timeout passes.
                    Thread.sleep(100);
                    if (selector.isExpanded() && ThemeSelector2.isIdleTimedOut(selector)) {
                        selector.setExpanded(false);
                        ThemeSelector2.getAnimator(selector).startExpansion();
                        selector.postInvalidate();
                    }
                } catch (InterruptedException e) {
                    // An interrupt is only logged, and the loop keeps polling while the selector
                    // is still expanded.
                    e.printStackTrace();
                }
            } while (selector.isExpanded());
        }
    }

    /**
     * Passed to the renderer so it has a way to call invalidate on this view.
     */
    public class ViewInvalidator {

        public ThemeSelector2 owner;

        public ViewInvalidator(ThemeSelector2 owner) {
            this.owner = owner;
        }

        public void invalidateOwner() {
            owner.invalidate();
        }
    }

    /**
     * This static accessor and the one below give IdleCollapseTask access to private members of
     * the selector.
     */
    public static boolean isIdleTimedOut(ThemeSelector2 selector) {
        return selector.hasIdleTimedOut();
    }

    public static SelectorState getAnimator(ThemeSelector2 selector) {
        return selector.animator;
    }

    private final int getActiveThemeIndex() {
        return model.getSelectedIndex();
    }

    private final boolean getHasBeenExpandedMoreThanMinuteAgo() {
        // 60000 ms is one minute.
        return System.currentTimeMillis() - expandedAt > 60000L;
    }

    private final boolean hasIdleTimedOut() {
        return System.currentTimeMillis() - lastTouchAt > IDLE_TIMEOUT_MS;
    }

    /**
     * This picks the first theme in the list that equals the current theme. If nothing matches,
     * the index is left unchanged. It needs a non-null theme.
     */
    private final void syncActiveIndexToTheme() {
        int index = 0;
        for (Theme swipeTheme : getThemeChoice()) {
            if (getTheme().equals(swipeTheme)) {
                setActiveThemeIndex(index);
                return;
            }
            index++;
        }
    }

    private final void markTouched() {
        lastTouchAt = System.currentTimeMillis();
    }

    private final void startIdleWatcher() {
        new Thread(new IdleCollapseTask(this)).start();
    }

    private final void setActiveThemeIndex(int index) {
        model.setSelectedIndex(index);
        invalidate();
    }

    /**
     * If no name matches, the first theme is chosen. For example, with three themes and an unknown
     * name, the index becomes 0.
     */
    private final void setActiveThemeWithName(String name) {
        int index = 0;
        for (Theme swipeTheme : getThemeChoice()) {
            if (swipeTheme.getName().equals(name)) {
                setActiveThemeIndex(index);
                return;
            }
            index++;
        }
        setActiveThemeIndex(0);
    }

    @Override
    public void onScroll(float distance) {
        float movement;
        // Outside the scroll range, movement is halved. A 40 px drag then moves the position by
        // 20.
        if (!layout.isInRange()) {
            movement = distance / 2.0f;
        } else {
            movement = distance;
        }
        model.setScrollPosition(model.getScrollPosition() - movement);
        postInvalidate();
    }

    @Override
    public void onCollapse() {
        // The position is only pulled back when it lies outside the range.
        if (!layout.isInRange()) {
            animator.startBounceBack();
            postInvalidate();
        }
    }

    @Override
    public void onTouchDown() {
        animator.cancelMotion();
    }

    @Override
    public void onToggle() {
        SoundManager.getInstance(getContext()).playRandomGrid(false);
        setExpanded(!isExpanded());
        if (isExpanded()) {
            animator.startCollapse();
        } else {
            animator.startExpansion();
        }
        if (!layout.isInRange()) {
            animator.startBounceBack();
        }
        postInvalidate();
    }

    @Override
    public void onThemeSelected(int index) {
        // Choosing the theme that is already selected does nothing at all: no sound and no
        // listener call. The animation gets the old index before it is overwritten.
        if (getActiveThemeIndex() != index) {
            animator.startThemeAnimations(getActiveThemeIndex(), index);

            SoundManager.getInstance(getContext()).playRandomGrid(false);
            setActiveThemeIndex(index);
            if (onThemeSelectedListener != null) {
                onThemeSelectedListener.onThemeSelected(getThemeChoice().get(index));
            }
            if (!layout.isInRange()) {
                animator.startBounceBack();
            }
        }
    }

    @Override
    public void onFling(float velocity) {
        float startVelocity;
        // Outside the range, the starting velocity is halved, the same way as in onScroll.
        if (!layout.isInRange()) {
            startVelocity = velocity / 2.0f;
        } else {
            startVelocity = velocity;
        }
        animator.startDeceleration(startVelocity);
        postInvalidate();
    }

    public final Theme getActiveTheme() {
        // List.get throws if the theme list is empty or the index is outside it.
        return getThemeChoice().get(getActiveThemeIndex());
    }

    public final String getActiveThemeName() {
        return getThemeChoice().get(getActiveThemeIndex()).getName();
    }

    public NativeActivity.ThemeListener getOnThemeSelectedListener() {
        return this.onThemeSelectedListener;
    }

    @Override
    public Theme getTheme() {
        return model.getTheme();
    }

    public List<Theme> getThemeChoice() {
        return model.getThemes();
    }

    public final void collapse() {
        // The touch is recorded first so the idle timer restarts, and any running motion is
        // stopped before the state check. A call when the selector is already collapsed only does
        // those two things.
        markTouched();
        animator.cancelMotion();
        if (isExpanded()) {
            setExpanded(false);
            animator.startExpansion();
            postInvalidate();
        }
    }

    public final void expand() {
        markTouched();
        animator.cancelMotion();
        if (!isExpanded()) {
            setExpanded(true);
            animator.startCollapse();
            postInvalidate();
        }
    }

    public boolean isExpanded() {
        return model.isExpanded();
    }

    public final void centerActiveTheme() {
        // This is the scroll position that puts the active item's center at the middle of the
        // visible width. For example, a center of 500 with a width of 300 gives -350, which is
        // then clamped between the min and max positions.
        float visibleWidth = -layout.getItemCenter(getActiveThemeIndex()) + (layout.getVisibleWidth() / 2.0f);
        String.valueOf(visibleWidth);
        if (visibleWidth < layout.getMinPosition()) {
            model.setScrollPosition(layout.getMinPosition());
        } else if (visibleWidth > layout.getMaxPosition()) {
            model.setScrollPosition(layout.getMaxPosition());
        } else {
            model.setScrollPosition(visibleWidth);
        }
        postInvalidate();
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            renderer.draw(canvas);
        }
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The layout's bounds are updated in place to the padded content area.
        layout.getBounds().left = getPaddingLeft();
        layout.getBounds().right = width - getPaddingRight();
        layout.getBounds().top = getPaddingTop();
        layout.getBounds().bottom = height - getPaddingBottom();
        setMeasuredDimension(width, height);
        postInvalidate();
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Every event resets the idle timer, even ones that end up not being consumed.
        markTouched();
        if (gestureDetector.onTouchEvent(motionEvent)) {
            return true;
        }
        // Apart from those the detector handled, only ACTION_UP events go further.
        if (motionEvent == null || motionEvent.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        // A release on the track of the collapsed selector is not consumed.
        if (!isExpanded() && layout.getTrackRect().contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }
        // Any other release consumes the event and pulls the strip back if it is out of range.
        onCollapse();
        return true;
    }

    public final void setActiveThemeName(String name) {
        setActiveThemeWithName(name);
    }

    public final void setExpanded(boolean expanded) {
        // The extra work happens only on a change from collapsed to expanded. The index is synced
        // to the theme, the strip is recentered if the previous setExpanded call was more than a
        // minute ago, and a new idle watcher thread is started.
        if (!isExpanded() && expanded) {
            syncActiveIndexToTheme();
            if (getHasBeenExpandedMoreThanMinuteAgo()) {
                centerActiveTheme();
            }
            startIdleWatcher();
        }
        model.setExpanded(expanded);
        expandedAt = System.currentTimeMillis();
    }

    public void setOnThemeSelectedListener(NativeActivity.ThemeListener listener) {
        this.onThemeSelectedListener = listener;
    }

    @Override
    public void setTheme(Theme theme) {
        model.setTheme(theme);
        invalidate();
    }

    public void setThemeChoice(List<Theme> themes) {
        model.setThemes(themes);
        invalidate();
    }

    public ThemeSelector2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The order matters: the bounds need the model, the animator needs both, and the renderer
        // needs all three.
        model = new ThemeSelectorParams(context);
        layout = new SelectorBounds(model);
        animator = new SelectorState(model, layout);
        renderer = new ThemeSelectorRenderer(model, layout, animator, context, new ViewInvalidator(this));
        gestureDetector = new GestureDetector(context, new ThemeSelectorGestureHandler(model, layout, this));
    }
}
