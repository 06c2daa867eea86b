/*
 * Base class for screens that inflate their layout into a shared FrameLayout and fade the root
 * view in and out. The constructor passes the narrowed args up to UiSkeleton, then keeps the
 * frame, prompt, ad, sign-in and remoteConfig references from ActivityArgs for itself. fadeIn
 * first lets UiSkeleton render and call onViewReady, then runs a linear alpha animation. When that
 * animation ends, the root view is shown, fading is marked and the ui locker is released. fadeOut
 * locks the ui locker when its animation starts and sets the root view to GONE when it ends.
 * Prompt, ad and sign-in methods forward straight to their collaborators.
 */
package app.game.screen;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import d.c.b.e.b.k;
import d.c.b.e.b.u;
import d.c.d.i0.l;
import com.drarenex.sudokupro.view.button.ButtonView;

import app.ButtonListener;
import app.GameEventListener;
import app.GameRules;
import app.sudoku.theme.Theme;
import app.ui.skeleton.UiSkeleton;
import app.prompt.LayoutSettingsPromptArgs;
import app.prompt.LeaderboardAssistsPromptArgs;
import app.prompt.SimplePromptArgs;

public abstract class FrameScreen extends UiSkeleton {

    /**
     * Same FrameLayout that ActivityArgs passes as the UiSkeleton root view, so fades animate the
     * frame that render fills.
     */
    private final FrameLayout frame;
    private GameEventListener promptListener;
    private GameRules adCommands;
    private l remoteConfig;
    private ButtonListener signListener;

    private static final int DEFAULT_DURATION = 300;

    public FrameScreen(ActivityArgs args, Theme theme) {
        super(args.toUiSkeletonArgs(), theme);
        this.frame = args.getRootView();
        this.promptListener = args.getPromptListener();
        this.adCommands = args.getAdCommands();
        this.signListener = args.getSignListener();
        this.remoteConfig = args.getRemoteConfig();
    }

    public abstract boolean isFullscreen();

    public abstract int getLayoutId();

    @Override
    public final void render() {
      // Removes the previous views first so the new layout replaces them rather than stacking on
      // them. Inflating with attachToRoot true adds the result to the frame directly.
      this.frame.removeAllViewsInLayout();
      getActivity().getLayoutInflater().inflate(getLayoutId(), this.frame, true);
      clearChildren();
    }

    public final FrameLayout getFrame() {
        return this.frame;
    }

    public l getRemoteConfig() {
        return remoteConfig;
    }

    public final GameEventListener getPromptListener() {
        return promptListener;
    }

    public final void hidePrompt() {
        promptListener.showInfoPrompt();
    }

    public final void showPrompt(LayoutSettingsPromptArgs args) {
        promptListener.showLayoutSettingsPrompt(args);
    }

    public final void showLeaderboardAssists(LeaderboardAssistsPromptArgs args) {
        promptListener.showLeaderboardAssistsPrompt(args);
    }

    /**
     * Both button handlers forward the pressed button to signListener: onButtonClick as sign-in,
     * onButtonReset as sign-out.
     */
    public void onButtonClick(ButtonView buttonView) {
        signListener.onSignInPressed(buttonView);
    }

    public void onButtonReset(ButtonView buttonView) {
        signListener.onSignOutPressed(buttonView);
    }

    public final void showSimplePrompt(SimplePromptArgs args) {
        promptListener.showSimplePrompt(args);
    }

    public final void setPromptListener(GameEventListener onPromptListener) {
        promptListener = onPromptListener;
    }

    /**
     * Returns whatever adCommands reports, passing the argument through unchanged.
     */
    public final boolean showInterstitial(k adListener) {
        return adCommands.showInterstitialAd(adListener);
    }

    public boolean showRewardedAd(u rewardAdListener) {
        return adCommands.showRewardedAd(rewardAdListener);
    }

    @Override
    public void onFadeInEnd() {
        unlock();
    }

    @Override
    public void onFadeOutStart() {
        lock();
    }

    @Override
    public void fadeIn(Animation.AnimationListener animationListener, int duration) {
        // super.fadeIn renders and calls onViewReady first, so the new layout already exists when
        // the animation starts on the root view.
        super.fadeIn(animationListener, duration);
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);

        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(duration);
        animation.setAnimationListener(new FadeInListener(animationListener,  this));

        getRootView().startAnimation(animation);
    }

    @Override
    public void fadeOut(Animation.AnimationListener animationListener, int duration) {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);

        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(duration);
        // fadingOut is set as soon as the fade-out is requested, before the animation's start
        // callback runs.
        setFadingOut(true);
        animation.setAnimationListener(new FadeOutListener(animationListener, this));

        getRootView().startAnimation(animation);
    }

    /**
     * At the end, the screen's onFadeOutEnd runs before the caller's listener, and the root view
     * becomes GONE last, so both callbacks still see its previous visibility.
     */
    public class FadeOutListener implements Animation.AnimationListener {
        public Animation.AnimationListener listener;
        public FrameScreen screen;

        public FadeOutListener(Animation.AnimationListener animationListener, FrameScreen activity) {
            this.listener = animationListener;
            this.screen = activity;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            this.screen.onFadeOutEnd();
            if (this.listener != null) {
                this.listener.onAnimationEnd(animation);
            }
            this.screen.getRootView().setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            if (this.listener != null) {
               this.listener.onAnimationRepeat(animation);
            }
        }

        @Override
        public void onAnimationStart(Animation animation) {
            if (this.listener != null) {
                this.listener.onAnimationStart(animation);
            }
            // Runs after the caller's start callback. onFadeOutStart then locks the ui locker
            // through FrameScreen's override.
            this.screen.setFading(false);
            this.screen.onFadeOutStart();
        }
    }

    /**
     * Mirrors FadeOutListener but finishes the other way round: the root view is made VISIBLE and
     * fading set to true before onFadeInEnd releases the locker and the caller's listener runs.
     */
    public class FadeInListener implements Animation.AnimationListener {
        public Animation.AnimationListener listener;
        public FrameScreen screen;

        public FadeInListener(Animation.AnimationListener animationListener, FrameScreen activity) {
            this.listener = animationListener;
            this.screen = activity;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            this.screen.getRootView().setVisibility(View.VISIBLE);
            this.screen.setFading(true);
            this.screen.onFadeInEnd();
            if (this.listener != null) {
                this.listener.onAnimationEnd(animation);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            if (this.listener != null) {
                this.listener.onAnimationRepeat(animation);
            }
        }

        @Override
        public void onAnimationStart(Animation animation) {
            if (this.listener != null) {
                this.listener.onAnimationStart(animation);
            }
            this.screen.onFadeInStart();
            // The root view stays INVISIBLE for the whole animation and becomes VISIBLE only in
            // onAnimationEnd.
            this.screen.getRootView().setVisibility(View.INVISIBLE);
        }
    }
}
