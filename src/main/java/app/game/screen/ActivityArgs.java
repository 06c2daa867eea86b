/*
 * Holds the nine collaborators a screen needs from its host activity: the root frame, the
 * activity, analytics, ui locker, ad commands, navigation, prompts, sign-in buttons and
 * remoteConfig. FrameScreen reads them in its constructor. toUiSkeletonArgs narrows five of them
 * into the smaller UiSkeletonArgs bundle that UiSkeleton consumes. Seven of the nine fields have
 * setters, so an instance can be adjusted before a screen is built from it. Screens keep the
 * references they read at construction, so later setter calls do not reach them. Equality, hashing
 * and toString cover seven fields and leave out remoteConfig and signListener.
 */
package app.game.screen;

import android.app.Activity;
import android.widget.FrameLayout;

import d.c.d.i0.l;

import app.AnalyticsLogger;
import app.ButtonListener;
import app.GameEventListener;
import app.GameRules;
import app.LifecycleListener;
import app.NavigationListener;
import app.ui.skeleton.UiSkeletonArgs;

import java.util.Objects;

public final class ActivityArgs {

    private FrameLayout rootView;
    private Activity context;
    private AnalyticsLogger analyticsListener;
    private LifecycleListener uiLocker;
    private GameRules adCommands;
    private NavigationListener navigateListener;
    private GameEventListener promptListener;
    private l remoteConfig;
    private ButtonListener signListener;

    /**
     * Argument order differs from field order: uiLocker comes before adCommands, and signListener
     * before remoteConfig. Callers must match this parameter order. No argument is checked for
     * null.
     */
    public ActivityArgs(FrameLayout root, Activity context, AnalyticsLogger analyticsListener, LifecycleListener uiLocker, GameRules adCommands,
                 NavigationListener navigateListener, GameEventListener promptListener, ButtonListener signListener, l remoteConfig) {

        this.rootView = root;
        this.context = context;
        this.analyticsListener = analyticsListener;
        this.uiLocker = uiLocker;
        this.adCommands = adCommands;
        this.navigateListener = navigateListener;
        this.promptListener = promptListener;
        this.signListener = signListener;
        this.remoteConfig = remoteConfig;
    }

    public final FrameLayout getRootView() {
        return this.rootView;
    }

    public final Activity getContext() {
        return this.context;
    }

    public final LifecycleListener getUiLocker() {
        return this.uiLocker;
    }

    public final GameRules getAdCommands() {
        return this.adCommands;
    }

    public final GameEventListener getPromptListener() {
        return this.promptListener;
    }

    public final void setAnalyticsListener(AnalyticsLogger analyticsListener) {
        this.analyticsListener = analyticsListener;
    }

    public final void setNavigateListener(NavigationListener navigateListener) {
        this.navigateListener = navigateListener;
    }

    public final void setContext(Activity context) {
        this.context = context;
    }

    public final void setAdCommands(GameRules adCommands) {
        this.adCommands = adCommands;
    }

    public final void setPromptListener(GameEventListener promptListener) {
        this.promptListener = promptListener;
    }

    /**
     * Builds a fresh UiSkeletonArgs from the current field values, passing uiLocker before
     * analyticsListener as that constructor expects. adCommands, promptListener, signListener and
     * remoteConfig are not carried over, so FrameScreen reads them from this object directly.
     */
    public final UiSkeletonArgs toUiSkeletonArgs() {
        return new UiSkeletonArgs(this.rootView, this.context, this.uiLocker, this.analyticsListener, this.navigateListener);
    }

    public final void setRootView(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public final void setUiLocker(LifecycleListener lifecycle) {
        this.uiLocker = lifecycle;
    }

    /**
     * Prints analyticsListener, navigateListener and promptListener under on-prefixed labels and
     * omits remoteConfig and signListener.
     */
    public String toString() {
        return "ActivityArgs(rootView=" + this.rootView + ", context=" + this.context + ", onAnalyticsListener=" + this.analyticsListener + ", uiLocker=" + this.uiLocker + ", adCommands=" + this.adCommands + ", onNavigateListener=" + this.navigateListener + ", onPromptListener=" + this.promptListener + ")";
    }

    /**
     * Folds seven fields with the usual multiplier 31, a null field counting as 0, then multiplies
     * once more by 31. With every field null the result is 0. It matches equals, which compares
     * the same seven fields.
     */
    public int hashCode() {
        int result = this.rootView != null ? this.rootView.hashCode() : 0;
        result = result * 31 + (this.context != null ? this.context.hashCode() : 0);
        result = result * 31 + (this.analyticsListener != null ? this.analyticsListener.hashCode() : 0);
        result = result * 31 + (this.uiLocker != null ? this.uiLocker.hashCode() : 0);
        result = result * 31 + (this.adCommands != null ? this.adCommands.hashCode() : 0);
        result = result * 31 + (this.navigateListener != null ? this.navigateListener.hashCode() : 0);
        result = result * 31 + (this.promptListener != null ? this.promptListener.hashCode() : 0);
        return result * 31;
    }

    /**
     * Identity returns true at once. Otherwise another ActivityArgs is equal when all seven
     * compared fields match by Objects.equals, so two instances that differ only in remoteConfig
     * or signListener are equal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ActivityArgs) {
                ActivityArgs that = (ActivityArgs) other;
                if (Objects.equals(this.rootView, that.rootView) && Objects.equals(this.context, that.context) && Objects.equals(this.analyticsListener, that.analyticsListener) && Objects.equals(this.uiLocker, that.uiLocker) && Objects.equals(this.adCommands, that.adCommands) && Objects.equals(this.navigateListener, that.navigateListener) && Objects.equals(this.promptListener, that.promptListener)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public l getRemoteConfig() {
        return remoteConfig;
    }

    public ButtonListener getSignListener() {
        return signListener;
    }
}
