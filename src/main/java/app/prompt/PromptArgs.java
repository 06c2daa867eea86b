/*
 * Gathers what a prompt needs from its host: the root view, the Activity, an analytics logger, a
 * lifecycle listener called uiLocker, a navigation listener and a purchase listener. Prompts read
 * these through getters, as InfoPrompt does for the purchase listener, and toLayoutSettingsArgs
 * repacks five of them into a UiSkeletonArgs. The purchase listener is left out of equals,
 * hashCode and the UiSkeletonArgs, so it travels only through getPurchaseListener.
 */
package app.prompt;

import android.app.Activity;
import android.view.View;

import app.AnalyticsLogger;
import app.LifecycleListener;
import app.MenuListener;
import app.NavigationListener;
import app.ui.skeleton.UiSkeletonArgs;

import java.util.Objects;

public class PromptArgs {
    private Activity context;
    private NavigationListener navigateListener;
    private MenuListener purchaseListener;
    private LifecycleListener uiLocker;
    private AnalyticsLogger analyticsListener;
    private View rootView;

    /**
     * Parameter order differs from field order: the view comes first and the purchase listener
     * last, with no null checks.
     */
    public PromptArgs(View view, Activity activity, AnalyticsLogger analyticsLogger, LifecycleListener lifecycleListener, NavigationListener navigationListener, MenuListener onPurchaseOnClickListener) {
        rootView = view;
        context = activity;
        analyticsListener = analyticsLogger;
        uiLocker = lifecycleListener;
        navigateListener = navigationListener;
        purchaseListener = onPurchaseOnClickListener;
    }

    public Activity getContext() {
        return context;
    }

    public AnalyticsLogger getAnalyticsListener() {
        return this.analyticsListener;
    }

    public NavigationListener getNavigateListener() {
        return navigateListener;
    }

    public MenuListener getPurchaseListener() {
        return purchaseListener;
    }

    public View getRootView() {
        return this.rootView;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PromptArgs)) {
            return false;
        } else {
            PromptArgs promptArgs = (PromptArgs) other;
            // Two instances that differ only in purchase listener compare equal, matching
            // hashCode, which also skips it.
            if (!Objects.equals(rootView, promptArgs.rootView) || !Objects.equals(context, promptArgs.context) || !Objects.equals(analyticsListener, promptArgs.analyticsListener) || !Objects.equals(uiLocker, promptArgs.uiLocker) || !Objects.equals(navigateListener, promptArgs.navigateListener))
                return false;

            return true;
        }
    }

    public LifecycleListener getUiLocker() {
        return this.uiLocker;
    }

    public UiSkeletonArgs toLayoutSettingsArgs() {
        AnalyticsLogger analytics = this.analyticsListener;
        NavigationListener navigation = this.navigateListener;

        // UiSkeletonArgs takes the lifecycle listener before the analytics logger, unlike this
        // class's constructor.
        return new UiSkeletonArgs(this.rootView, context, this.uiLocker, analytics, navigation);
    }

    /**
     * The Activity is the only field with a setter; replacing it changes equals and hashCode.
     */
    public void setContext(Activity context) {
        this.context = context;
    }

    public int hashCode() {
        int result;
        int rootHash;
        if (this.rootView != null) {
            rootHash = rootView.hashCode();
        } else {
            rootHash = 0;
        }

        // Each field is added and the sum multiplied by 31, so the root view's hash ends up
        // weighted by 31^5: with a root hash of 1 and the rest null, the steps give 31, 961,
        // 29791, 923521 and finally 28629151.
        rootHash *= 31;
        Activity activity = context;
        int hash;
        if (activity != null) {
            hash = activity.hashCode();
        } else {
            hash = 0;
        }

        hash = (hash + rootHash) * 31;
        AnalyticsLogger analytics = this.analyticsListener;
        int analyticsHash;
        if (analytics != null) {
            analyticsHash = analytics.hashCode();
        } else {
            analyticsHash = 0;
        }

        hash = (hash + analyticsHash) * 31;
        LifecycleListener locker = this.uiLocker;
        int lockerHash;
        if (locker != null) {
            lockerHash = locker.hashCode();
        } else {
            lockerHash = 0;
        }

        hash = (hash + lockerHash) * 31;
        NavigationListener navigation = this.navigateListener;
        int navigationHash;
        if (navigation != null) {
            navigationHash = navigation.hashCode();
        } else {
            navigationHash = 0;
        }

        result = (hash + navigationHash) * 31;
        return result + 0;
    }

    public String toString() {
        return "PromptArgs(rootView=" + this.rootView + ", context=" + context + ", onAnalyticsListener=" + this.analyticsListener + ", uiLocker=" + this.uiLocker + ", onNavigateListener=" + this.navigateListener + ", billingService=)";
    }
}
