/*
 * Holds the time-based state of the selector's animations, all measured with System.nanoTime and
 * sampled on demand rather than run by timers. Each frame, updateScroll writes the bounce-back or
 * deceleration position into the shared scroll params, and a deceleration that falls below its
 * speed limit hands off to a bounce-back toward the clamped position. The inner classes are
 * non-static, so deceleration and button alpha read the enclosing bounds and params; theme,
 * expansion and button timers are read through the getters and is-active checks.
 */
package app.swipe.state;

import android.view.animation.DecelerateInterpolator;

public class SelectorState {

    public static final long FRAME_STEP = 4L;

    private static final float DRAG_FACTOR = 0.4f;

    private static final long BOUNCE_BACK_NANOS = 700000000L;
    private static final long EXPANSION_HOLD_NANOS = 200000000L;
    private static final long BUTTON_HOLD_NANOS = 200000000L;
    private static final long EXPANSION_NANOS = 500000000L;
    private static final long THEME_NANOS = 600000000L;
    private static final long THEME_BOUNCE_NANOS = 400000000L;

    private ThemeAnimation themeAnimation;
    private ThemeAnimation themeBounceAnimation;
    private BounceBackAnimation bounceBackAnimation;
    private DecelerationAnimation decelerationAnimation;
    private ExpansionAnimation expansionAnimation;
    private ButtonActiveness buttonActiveness;
    private ThemeSelectorParams selectorParams;
    private SelectorBounds selectorBounds;

    public SelectorState(ThemeSelectorParams selectorParams, SelectorBounds selectorBounds) {
        // Both theme animations ease with decelerate factor 1.5, i.e. 1 − (1 − t)³, and differ
        // only in duration, 600 and 400 ms.
        this.themeAnimation = new ThemeAnimation(THEME_NANOS, new DecelerateInterpolator(1.5f));
        this.themeBounceAnimation = new ThemeAnimation(THEME_BOUNCE_NANOS, new DecelerateInterpolator(1.5f));
        this.bounceBackAnimation = new BounceBackAnimation();
        this.decelerationAnimation = new DecelerationAnimation();
        this.expansionAnimation = new ExpansionAnimation();
        this.buttonActiveness = new ButtonActiveness();
        this.selectorParams = selectorParams;
        this.selectorBounds = selectorBounds;
    }

    // Moves the scroll position along with the running bounce back or deceleration.
    public void updateScroll() {
        // Bounce-back is applied first, so if both were running the deceleration value set
        // afterwards is what remains this frame.
        if (this.bounceBackAnimation.isRunning()) {
            this.selectorParams.setScrollPosition(this.bounceBackAnimation.getCurrentPosition());
        }
        // shouldFinish is true on one call only, the one that ends the deceleration, so the
        // bounce-back starts once from wherever the scroll stopped.
        if (this.decelerationAnimation.shouldFinish()) {
            startBounceBack();
        } else if (this.decelerationAnimation.isRunning()) {
            this.selectorParams.setScrollPosition(this.decelerationAnimation.updatePosition());
        }
    }

    public void startExpansion() {
        this.expansionAnimation.startExpanding();
        // Holds the button for 200 ms; ButtonActiveness then fades its alpha.
        this.buttonActiveness.holdFor(BUTTON_HOLD_NANOS);
    }

    public void startCollapse() {
        this.expansionAnimation.startCollapsing();
        this.buttonActiveness.reset();
    }

    public void startBounceBack() {
        this.bounceBackAnimation.start(this.selectorParams.getScrollPosition(), this.selectorBounds.getClampedPosition());
    }

    public void startDeceleration(float velocity) {
        this.decelerationAnimation.start(velocity);
    }

    public void startThemeAnimations(int nextForAnim, int nextForBounce) {
        // One shared start time, so both theme animations measure progress from the same instant.
        long nanoTime = System.nanoTime();
        this.themeAnimation.setIndex(nextForAnim);
        this.themeAnimation.setStartTime(nanoTime);
        this.themeBounceAnimation.setIndex(nextForBounce);
        this.themeBounceAnimation.setStartTime(nanoTime);
    }

    public BounceBackAnimation getBounceBackAnimation() {
        return this.bounceBackAnimation;
    }

    public ButtonActiveness getButtonActiveness() {
        return this.buttonActiveness;
    }

    public void cancelMotion() {
        // Stops scrolling motion only; expansion, button hold and theme timers keep running.
        this.bounceBackAnimation.finish();
        this.decelerationAnimation.finish();
    }

    public DecelerationAnimation getDecelerationAnimation() {
        return this.decelerationAnimation;
    }

    public ExpansionAnimation getExpansionAnimation() {
        return this.expansionAnimation;
    }

    public ThemeAnimation getThemeAnimation() {
        return this.themeAnimation;
    }

    public ThemeAnimation getThemeBounceAnimation() {
        return this.themeBounceAnimation;
    }

    public boolean isAnimating() {
        // Theme animations are not counted here; isThemeAnimating reports them.
        return this.bounceBackAnimation.isRunning() || this.decelerationAnimation.isRunning()
                || this.expansionAnimation.isActive() || this.buttonActiveness.isHolding();
    }

    public boolean isThemeBounceActive(int index) {
        return this.themeBounceAnimation.getIndex() == index &&
                this.themeBounceAnimation.isActive();
    }

    public boolean isThemeActive(int index) {
        return this.themeAnimation.getIndex() == index &&
                this.themeAnimation.isActive();
    }

    public boolean isThemeAnimating() {
        return this.themeAnimation.isActive() || this.themeBounceAnimation.isActive();
    }

    public boolean isThemeBusy(int index) {
        return isThemeActive(index) || isThemeBounceActive(index);
    }

    public void setBounceBackAnimation(BounceBackAnimation animation) {
        this.bounceBackAnimation = animation;
    }

    public void setButtonActiveness(ButtonActiveness activeness) {
        this.buttonActiveness = activeness;
    }

    public void setDecelerationAnimation(DecelerationAnimation animation) {
        this.decelerationAnimation = animation;
    }

    public void setExpansionAnimation(ExpansionAnimation animation) {
        this.expansionAnimation = animation;
    }

    public void setThemeAnimation(ThemeAnimation animation) {
        this.themeAnimation = animation;
    }

    public void setThemeBounceAnimation(ThemeAnimation animation) {
        this.themeBounceAnimation = animation;
    }

    private final float nanosToSeconds(long nanos) {
        return nanos / 1.0E9F;
    }

    private ThemeAnimation animationFor(int index) {
        boolean bounceActive = this.isThemeBounceActive(index);
        return this.isThemeActive(index) ?
                themeBounceAnimation : (bounceActive ? this.themeAnimation : null);
    }


    public static ThemeSelectorParams getSelectorParams(SelectorState state) {
        return state.selectorParams;
    }

    public static SelectorBounds getSelectorBounds(SelectorState state) {
        return state.selectorBounds;
    }

    public static float elapsedSeconds(SelectorState state, long nanos) {
        return state.nanosToSeconds(nanos);
    }

    /**
     * One timed highlight for a single theme index; setIndex and setStartTime restart it, and it
     * stays active until duration nanoseconds after the start.
     */
    public class ThemeAnimation {
        private int index;
        private final DecelerateInterpolator interpolator;
        private long startTime;
        private final long duration;

        public ThemeAnimation(long duration, DecelerateInterpolator interpolator) {
            this.duration = duration;
            this.interpolator = interpolator;
        }

        public final long getDuration() {
            return this.duration;
        }

        public final int getIndex() {
            return this.index;
        }

        public final float getProgress() {
            // Linear fraction of the duration, clamped to 0..1 before easing; e.g. 300 ms into 600
            // ms eases 0.5 to 1 − 0.5³ = 0.875.
            float fraction = (float) (System.nanoTime() - this.startTime) / (float) this.duration;
            if (fraction > 1.0F) {
                return 1.0F;
            } else {
                return fraction < 0.0F ? 0.0F : this.interpolator.getInterpolation(fraction);
            }
        }

        public final long getStartTime() {
            return this.startTime;
        }

        public final boolean isActive() {
            return System.nanoTime() - this.startTime < this.duration;
        }

        public final void setIndex(int index) {
            this.index = index;
        }

        public final void setStartTime(long startTime) {
            this.startTime = startTime;
        }
    }

    /**
     * Two timers: collapse runs 500 ms with its curve rising from 0 to 1, expand runs 200 ms with
     * its curve falling from 1 to 0; each start zeroes the other timer's start.
     */
    public class ExpansionAnimation {
        private long collapseStart;
        private long expandStart;

        private final float collapseCurve() {
            float fraction = (float) (System.nanoTime() - this.collapseStart) / (float) ((long) 5E8F);
            if (fraction > 1.0F) {
                return 1.0F;
            } else {
                // Decelerate factor 1.9 gives 1 − (1 − t)^3.8.
                return fraction < 0.0F ? 0.0F : (new DecelerateInterpolator(1.9F)).getInterpolation(fraction);
            }
        }

        private final float expandCurve() {
            float fraction = (float) (System.nanoTime() - this.expandStart) / (float)(long) 2E8F;
            if (fraction > 1.0F) {
                return 0.0F;
            } else {
                return fraction < 0.0F ? 1.0F : 1.0F - (new DecelerateInterpolator(0.8F)).getInterpolation(fraction);
            }
        }

        private final boolean isCollapsing() {
            return System.nanoTime() - this.collapseStart < (long) 5E8F;
        }

        private final boolean isExpanding() {
            return System.nanoTime() - this.expandStart < (long) 2E8F;
        }

        public final float getProgress() {
            if (this.isExpanding() && this.isCollapsing()) {
                // If both windows are open, the one started later decides the progress.
                return this.collapseStart > this.expandStart ? this.collapseCurve() : this.expandCurve();
            } else {
                return this.isExpanding() ? this.expandCurve() : this.collapseCurve();
            }
        }

        public final boolean isActive() {
            return this.isExpanding() || this.isCollapsing();
        }

        public final void startCollapsing() {
            this.expandStart = 0L;
            this.collapseStart = System.nanoTime();
        }

        public final void startExpanding() {
            this.collapseStart = 0L;
            this.expandStart = System.nanoTime();
        }
    }

    /**
     * Simulates a fling slowing under drag proportional to its own velocity, taking one step per
     * updatePosition call over the time elapsed since the previous call.
     */
    public class DecelerationAnimation {
        private float velocity;
        private boolean finished;
        private long lastTime;
        private boolean movingForward;

        public DecelerationAnimation() {
            // Starts finished so updateScroll ignores it until start is called.
            this.finished = true;
        }

        /**
         * Returns false once the velocity's sign is opposite the starting direction, or when the
         * speed drops to 10 (in range) or 500 (out of range). shouldFinish ends the animation on
         * false.
         */
        private final boolean isWithinLimit() {
            if (this.movingForward && this.velocity < 0.0F) {
                return false;
            } else if (!this.movingForward && this.velocity > 0.0F) {
                return false;
            } else {
                float speed = Math.abs(this.velocity);
                return selectorBounds.isInRange() ? speed > 10.0F : speed > 500.0F;
            }
        }

        public final void finish() {
            this.finished = true;
        }

        public final boolean isRunning() {
            return !this.finished;
        }

        public final boolean shouldFinish() {
            // Only a running animation can finish, which keeps the true result to a single call.
            if (!this.finished && !this.isWithinLimit()) {
                this.finish();
                return true;
            } else {
                return false;
            }
        }

        public final float updatePosition() {
            // Acceleration opposes velocity: −velocity / 0.4 = −2.5 × velocity in range, ten times
            // that out of range, so overscroll stops sooner.
            float _acceleration = selectorBounds.isInRange() ? this.velocity / -DRAG_FACTOR : this.velocity / -DRAG_FACTOR * 10.0F;
            MotionData md = new MotionData();
            md.setAcceleration(_acceleration);
            md.setPosition(selectorParams.getScrollPosition());
            md.setVelocity(this.velocity);
            long _now = System.nanoTime();
            long dt = _now - this.lastTime;
            // Each step uses the acceleration fixed at its start; e.g. velocity 1000 in range with
            // dt 0.016 s gives velocity 960 and a move of 16 − 0.32 = 15.68.
            this.velocity = md.velocityAt(elapsedSeconds(SelectorState.this, dt));
            // lastTime advances only here and in start, so the first step covers the time since
            // start.
            this.lastTime = _now;
            return md.positionAt(elapsedSeconds(SelectorState.this, dt));
        }

        public final void start(float initialVelocity) {
            // A zero starting velocity counts as backward and is below both speed limits, so the
            // first shouldFinish ends it.
            this.movingForward = initialVelocity > 0.0F;
            this.velocity = initialVelocity;
            this.lastTime = System.nanoTime();
            this.finished = false;
        }
    }

    /**
     * Timer for the button's visibility: holdFor sets a release time in the future, the hold lasts
     * until 200 ms after that release time, and the alpha fades over that last stretch.
     */
    public class ButtonActiveness {

        private long releaseTime;

        public final void reset() {
            // Zeroing releaseTime ends the hold as long as nanoTime is more than 200 ms past zero.
            this.releaseTime = 0L;
        }

        public final float getAlpha() {
            if (this.isHolding()) {
                // Trace with holdFor(200 ms) at t = 0: at 100 ms dt is −0.5 and alpha stays 1; at
                // 300 ms dt is 0.5 and alpha is 0.5; from 400 ms the hold is over.
                float dt = (float) (System.nanoTime() - this.releaseTime) / (float) ((long) 2E8F);
                if (dt >= 0.0F) {
                    return dt > 1.0F ? 0.0F : 1.0F - dt;
                }
            } else if (!selectorParams.isExpanded()) {
                return 0.0F;
            }
            return 1.0F;
        }

        public final boolean isHolding() {
            return System.nanoTime() - this.releaseTime < (long) 2E8F;
        }

        public final void holdFor(long time) {
            this.releaseTime = System.nanoTime() + time;
        }
    }

    /**
     * Moves the scroll from startPosition to targetPosition over 700 ms, eased with decelerate
     * factor 1.9.
     */
    public class BounceBackAnimation {
        private float startPosition;
        private long startTime;
        private float targetPosition;
        private boolean finished;

        public BounceBackAnimation() {
            this.finished = true;
        }

        private final float progressFraction() {
            // Not clamped; updateScroll reads the position only while isRunning, when the fraction
            // is below 1.
            return (float) (System.nanoTime() - this.startTime) / (float)(long) 7E8F;
        }

        public final float getCurrentPosition() {
            DecelerateInterpolator _interpolator = new DecelerateInterpolator(1.9F);
            float _delta = _interpolator.getInterpolation(progressFraction());
            // E.g. from 0 to −100, halfway through eases 0.5 to about 0.928, giving −92.8.
            return this.startPosition + (this.targetPosition - this.startPosition) * _delta;
        }

        public final void finish() {
            this.finished = true;
        }

        public final boolean isRunning() {
            // Ends by finish or when 700 ms have elapsed, whichever comes first.
            return !this.finished && System.nanoTime() - this.startTime < (long) 7E8F;
        }

        public final void start(float startPosition, float targetPosition) {
            this.startPosition = startPosition;
            this.targetPosition = targetPosition;
            this.finished = false;
            this.startTime = System.nanoTime();
        }
    }

    /**
     * The same constant-acceleration formulas as MotionFormula, but with float time in seconds.
     */
    public class MotionData {

        private float acceleration;
        private float position;
        private float velocity;

        public final float getAcceleration() {
            return this.acceleration;
        }

        public final float getPosition() {
            return this.position;
        }

        public final float getVelocity() {
            return this.velocity;
        }

        public final float positionAt(float dt) {
            return this.position + this.velocity * dt + this.acceleration * 0.5F * dt * dt;
        }

        public void setAcceleration(float acceleration) {
            this.acceleration = acceleration;
        }

        public void setPosition(float position) {
            this.position = position;
        }

        public void setVelocity(float velocity) {
            this.velocity = velocity;
        }

        public final float timeToReach(float target) {
            // Solves velocityAt(t) = target for t; e.g. velocity 960, acceleration −2400 and
            // target 0 give 0.4 s.
            return (target - this.velocity) / this.acceleration;
        }

        public final float velocityAt(float dt) {
            return this.velocity + this.acceleration * dt;
        }
    }
}
