/*
 * Value holder for the five references UiSkeleton needs: root view, activity, ui locker, analytics
 * and navigation. Each field has a getter and a setter. getActivity and getContext both return the
 * activity, and the Copy-suffixed getters return the stored references themselves. copy and
 * copyWithDefaults build new instances, the latter letting a caller choose field by field whether
 * to take the source's value. Equality and hashing cover all five fields.
 */
package app.ui.skeleton;

import android.app.Activity;
import android.view.View;

import app.AnalyticsLogger;
import app.LifecycleListener;
import app.NavigationListener;

import java.util.Objects;

public final class UiSkeletonArgs {
    private View rootView;
    private Activity activity;
    private LifecycleListener uiLocker;
    private AnalyticsLogger analyticsListener;
    private NavigationListener navigateListener;

    /**
     * Parameter order is view, activity, uiLocker, analyticsListener, navigateListener;
     * ActivityArgs.toUiSkeletonArgs follows this order.
     */
    public UiSkeletonArgs(View view, Activity activity, LifecycleListener uiLocker, AnalyticsLogger analyticsListener,
                          NavigationListener navigateListener) {
        this.rootView = view;
        this.activity = activity;
        this.uiLocker = uiLocker;
        this.analyticsListener = analyticsListener;
        this.navigateListener = navigateListener;
    }

    public final View getRootView() {
        return this.rootView;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final Activity getContext() {
        return this.activity;
    }

    public final LifecycleListener getUiLocker() {
        return this.uiLocker;
    }

    public final AnalyticsLogger getAnalyticsListener() {
        return this.analyticsListener;
    }

    public final void setAnalyticsListener(AnalyticsLogger analyticsListener) {
        this.analyticsListener = analyticsListener;
    }

    public final NavigationListener getNavigateListener() {
        return this.navigateListener;
    }

    public final void setNavigateListener(NavigationListener onNavigateListener) {
        this.navigateListener = onNavigateListener;
    }

    public final void setContext(Activity activity) {
        this.activity = activity;
    }

    public final void setRootView(View view) {
        this.rootView = view;
    }

    public final void setUiLocker(LifecycleListener uiLocker) {
        this.uiLocker = uiLocker;
    }

    /**
     * These return the same objects as the plain getters; UiSkeleton reads its fields through them
     * in its constructor.
     */
    public final View getRootViewCopy() {
        return this.rootView;
    }

    public final LifecycleListener getUiLockerCopy() {
        return this.uiLocker;
    }

    public final AnalyticsLogger getAnalyticsListenerCopy() {
        return this.analyticsListener;
    }

    public final NavigationListener getNavigateListenerCopy() {
        return this.navigateListener;
    }

    /**
     * Ignores this instance's fields and builds only from the arguments; copyWithDefaults is what
     * fills values in from a source.
     */
    public final UiSkeletonArgs copy(View view, Activity activity, LifecycleListener uiLocker, AnalyticsLogger analyticsListener,
                                     NavigationListener navigateListener) {
        return new UiSkeletonArgs(view, activity, uiLocker, analyticsListener, navigateListener);
    }

    // Each set bit of the mask keeps the matching value of the source instead of the given one.
    public static UiSkeletonArgs copyWithDefaults(UiSkeletonArgs source, View view, Activity activity, LifecycleListener uiLocker, AnalyticsLogger analyticsListener,
                                      NavigationListener navigateListener, int mask, Object object) {
        // Bits map 1 to rootView, 2 to activity, 4 to uiLocker, 8 to analyticsListener and 16 to
        // navigateListener. Example: mask 5 takes rootView and uiLocker from source and the other
        // three from the arguments. Mask 31 reproduces source, and mask 0 uses only the arguments.
        // The trailing object parameter is not read.
        if ((mask & 1) != 0) {
            view = source.rootView;
        }

        if ((mask & 2) != 0) {
            activity = source.activity;
        }

        if ((mask & 4) != 0) {
            uiLocker = source.uiLocker;
        }

        if ((mask & 8) != 0) {
            analyticsListener = source.analyticsListener;
        }

        if ((mask & 16) != 0) {
            navigateListener = source.navigateListener;
        }

        return source.copy(view, activity, uiLocker, analyticsListener, navigateListener);
    }

    public String toString() {
        // Prints the activity under the label context.
        return "UiSkeletonArgs(rootView=" + this.rootView + ", context=" + this.activity + ", uiLocker=" + this.uiLocker + ", onAnalyticsListener=" + this.analyticsListener + ", onNavigateListener=" + this.navigateListener + ", billingService=" + ")";
    }

    /**
     * Same scheme as ActivityArgs: nulls count as 0, multiplier 31 and a final extra
     * multiplication. It stays consistent with equals, which compares the same five fields.
     */
    public int hashCode() {
        int result = this.rootView != null ? this.rootView.hashCode() : 0;
        result = result * 31 + (this.activity != null ? this.activity.hashCode() : 0);
        result = result * 31 + (this.uiLocker != null ? this.uiLocker.hashCode() : 0);
        result = result * 31 + (this.analyticsListener != null ? this.analyticsListener.hashCode() : 0);
        result = result * 31 + (this.navigateListener != null ? this.navigateListener.hashCode() : 0);
        return result * 31;
    }

    /**
     * Identity returns true at once; otherwise another UiSkeletonArgs is equal when all five
     * fields match by Objects.equals.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UiSkeletonArgs) {
                UiSkeletonArgs that = (UiSkeletonArgs) other;
                if (Objects.equals(this.rootView, that.rootView) && Objects.equals(this.activity, that.activity) && Objects.equals(this.uiLocker, that.uiLocker) && Objects.equals(this.analyticsListener, that.analyticsListener) && Objects.equals(this.navigateListener, that.navigateListener) ) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
