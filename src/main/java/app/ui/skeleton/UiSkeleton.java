/*
 * Base screen that owns a root view, its activity and three collaborators from UiSkeletonArgs: ui
 * locker, analytics and navigation. It builds on ThemeableContainer for theming. Subclasses supply
 * render, onViewReady and fadeOut. The default fadeIn only renders and calls onViewReady, leaving
 * animation to overrides. fading, fadingOut and duration are plain state that subclasses and their
 * animation listeners set and read. Lifecycle and fade hooks are empty, so subclasses override
 * only the ones they need.
 */
package app.ui.skeleton;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;

import app.AnalyticsLogger;
import app.LifecycleListener;
import app.NavigationListener;
import app.Screen;
import app.sudoku.cell.SudokuBoard;
import app.sudoku.theme.Theme;
import app.sudoku.theme.ThemeableContainer;

public abstract class UiSkeleton extends ThemeableContainer {

    private final View rootView;
    private final Activity activity;
    private final LifecycleListener uiLocker;
    private final AnalyticsLogger analyticsListener;
    private final NavigationListener navigateListener;
    private boolean fading;
    private boolean fadingOut;

    /**
     * Starts at 300 and is the value the WithDefaults helpers use when mask bit 2 is set.
     */
    private int duration = DEFAULT_DURATION;
    private static final int DEFAULT_DURATION = 300;

    public UiSkeleton(UiSkeletonArgs args, Theme theme) {
        super(theme);
        activity = args.getContext();
        // References are stored as given, so changing the args object afterwards does not affect
        // this screen.
        this.rootView = args.getRootViewCopy();
        this.uiLocker = args.getUiLockerCopy();
        analyticsListener = args.getAnalyticsListenerCopy();
        navigateListener = args.getNavigateListenerCopy();
    }

    // Bit 1 of the mask drops the listener, bit 2 uses the current duration.
    public static void fadeInWithDefaults(UiSkeleton uiSkeleton, Animation.AnimationListener listener, int duration,
                                          int mask, Object marker) {
        // A non-null marker is rejected before any call. Example: mask 3 calls fadeIn(null,
        // current duration), while mask 0 passes both arguments unchanged.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fadeIn");
        }
        uiSkeleton.fadeIn((mask & 1) != 0 ? null : listener, (mask & 2) != 0 ? uiSkeleton.duration : duration);
    }

    // Bit 1 of the mask drops the listener, bit 2 uses the current duration.
    public static void fadeOutWithDefaults(UiSkeleton uiSkeleton, Animation.AnimationListener listener, int duration,
                                           int mask, Object marker) {
        // Example: mask 2 keeps the given listener but replaces the given duration with the
        // screen's stored duration.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fadeOut");
        }
        uiSkeleton.fadeOut((mask & 1) != 0 ? null : listener, (mask & 2) != 0 ? uiSkeleton.duration : duration);
    }

    public abstract void onViewReady();

    public abstract void render();

    public final View getRootView() {
        return rootView;
    }

    public final void runOnUiThread(Runnable action) {
        activity.runOnUiThread(action);
    }

    public final LifecycleListener getUiLocker() {
        return uiLocker;
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onFadeInStart() {
    }

    public void onFadeInEnd() {
    }

    public void onFadeOutStart() {
    }

    public void onFadeOutEnd() {
    }

    // True when the root view is currently visible.
    public final boolean isVisible() {
        return rootView.getVisibility() == View.VISIBLE;
    }

    /**
     * A view set to INVISIBLE makes both isVisible and isGone return false.
     */
    public final boolean isGone() {
        return rootView.getVisibility() == View.GONE;
    }

    public void fadeIn(Animation.AnimationListener listener, int duration) {
        // Renders before onViewReady so lookups there find the freshly inflated views. The
        // listener and duration are ignored by this default.
        render();
        onViewReady();
    }

    public abstract void fadeOut(Animation.AnimationListener listener, int duration);

    public final boolean isFading() {
        return this.fading;
    }

    public final boolean isFadingOut() {
        return this.fadingOut;
    }

    public final void setFading(boolean fading) {
        this.fading = fading;
    }

    public final void setFadingOut(boolean res) {
        this.fadingOut = res;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final View findViewById(int id) {
        return rootView.findViewById(id);
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final Resources getResources() {
        // Resources come from the root view, while getString goes through the activity.
        Resources resources = rootView.getResources();
        return resources;
    }

    public final String getString(int id) {
        String string = activity.getString(id);

        return string;
    }

    public final void logEvent(String eventName, Bundle params) {
        this.analyticsListener.logEvent(eventName, params);
    }

    public final void navigate(Screen screen) {
        // Any Throwable from navigation, errors included, is caught and only printed, so navigate
        // never throws to its caller.
        try {
            this.navigateListener.navigateTo(screen);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public final void startGame(SudokuBoard board) {
        // Unlike navigate, anything thrown by playSudoku reaches the caller.
        this.navigateListener.playSudoku(board);
    }

    /**
     * lock and unlock map to the ui locker's keepScreenOn and allowScreenOff and must be balanced by the
     * caller.
     */
    public final void lock() {
        this.uiLocker.keepScreenOn();
    }
    
    public final void unlock() {
        this.uiLocker.allowScreenOff();
    }

    public final AnalyticsLogger getAnalyticsListener() {
        return this.analyticsListener;
    }

    public final NavigationListener getNavigateListener() {
        return this.navigateListener;
    }
}
