package app.swipe.motion;

import app.swipe.motion.AnimationRunner.FinishListener;
import app.swipe.motion.AnimationRunner.ProgressListener;

import com.drarenex.sudokupro.view.swipeselector.SwipeSelectorView;

/**
 * Drives the selector view from background threads. Formulas produce absolute offsets from 0, and
 * onProgress turns them into relative scrolls.
 */
public class SwipeAnimator implements ProgressListener {

    /**
     * The default duration of the animation in millis.
     */
    private static final int DEFAULT_DURATION = 440;

    /**
     * Integer math: (440/11)*9 = 40*9 = 360 ms, regardless of setDuration.
     */
    private static final int BOUNCE_DURATION = (DEFAULT_DURATION / 11) * 9;

    private static final String TAG = "SwipeAnimator";

    /**
     * The current animation
     */
    private AnimationRunner animation = null;

    private SwipeSelectorView selectorView;

    /**
     * The duration of the animation in millis.
     */
    private int duration = DEFAULT_DURATION;

    // The last position passed to the selector view in onProgress
    private float lastPosition;

    /**
     * The velocity of the animation.
     */
    public float velocity;

    /**
     * Constructor.
     * 
     * @param selectorView
     *            the selector view.
     */
    public SwipeAnimator(SwipeSelectorView selectorView) {
        this.selectorView = selectorView;
    }

    /**
     * Animates to the target position, accelerating in the first half and
     * decelerating in the second half of the duration.
     * 
     * @param target
     *            the target position.
     */
    public void bounceBack(final float target) {
        // lastPosition must be 0 before a run, because every formula here starts at position 0 and
        // onProgress sends differences against it.
        this.velocity = 0;
        this.lastPosition = 0;
        
        long now = System.currentTimeMillis();
        // Integer halves drop 1 ms for an odd duration. 440 gives halves of 220 ms, ending at
        // now+440.
        long nowEndFirstHalf = now + (long)(duration / 2);
        long nowEnd = nowEndFirstHalf + (long)(duration / 2);

        // Cover half the distance in half the time, then mirror the acceleration so the motion
        // ends at rest on target. Example: target=100, duration=440 gives a ≈ 0.00207 px/ms² and a
        // peak speed of about 0.45 px/ms.
        final float targetMiddle = target / 2;
        float firstAccel = MotionFormula.accelerationToReach(targetMiddle, 0, 0, duration / 2);

        MotionFormula firstHalfFormula = new MotionFormula();
        firstHalfFormula.setAcceleration(firstAccel);
        
        MotionFormula secondHalfFormula = new MotionFormula();
        secondHalfFormula.setAcceleration(-firstAccel);
        secondHalfFormula.setStartPosition(targetMiddle);
        // The second half starts with the first half's end velocity, so the speed does not jump
        // between the runners.
        secondHalfFormula.setStartVelocity(firstHalfFormula.velocityAt(duration / 2));

        FinishListener afterSecondHalf = new FinishListener() {
            @Override
            public void onFinished() {
                // Lands exactly on target, whatever position the last 16 ms sample reported.
                onProgress(target);
            }
        };
        FinishListener afterFirstHalf = new FinishListener() {
            @Override
            public void onFinished() {
                // Runs on the first runner's thread. The second phase is timed from the planned
                // end of the first, so a late callback does not stretch the schedule.
                startAnimation(nowEndFirstHalf, nowEnd, secondHalfFormula, afterSecondHalf);
            }
        };
        startAnimation(now, nowEndFirstHalf, firstHalfFormula, afterFirstHalf);
    }

    /**
     * Creates a bounce overshoot-effect.
     * 
     * @param target
     *            the target position.
     */
    public void bounceOvershoot(final float target) {
        this.velocity = 0;
        this.lastPosition = 0;
        
        long now = System.currentTimeMillis();
        long nowEndFirstHalf = now + 90L;
        long nowEnd = now + BOUNCE_DURATION;
        long nowFrom3Quarter = nowEnd - 90L;

        // With a from reaching target/2 in 90 ms, the path goes 0 → target/2 → target (at 45 ms
        // into the middle phase) → target/2 → 0 over 360 ms. Example: target=100 gives a =
        // 100/8100 ≈ 0.0123.
        final float targetOvershoot = target / 2;
        float firstAccel = MotionFormula.accelerationToReach(targetOvershoot, 0, 0, 90L);

        MotionFormula firstHalfFormula = new MotionFormula();
        firstHalfFormula.setAcceleration(firstAccel);

        MotionFormula middleFormula = new MotionFormula();
        middleFormula.setAcceleration(-firstAccel);
        middleFormula.setStartPosition(targetOvershoot);
        middleFormula.setStartVelocity(firstHalfFormula.velocityAt(90L));
        
        MotionFormula lastFormula = new MotionFormula();
        lastFormula.setAcceleration(firstAccel);
        // After the 180 ms middle phase the velocity is -90*a. Adding +a brings it to rest at
        // position 0 after the last 90 ms.
        lastFormula.setStartVelocity(middleFormula.velocityAt(180L));
        lastFormula.setStartPosition(targetOvershoot);

        FinishListener afterLast = new FinishListener() {
            @Override
            public void onFinished() {
                onProgress(velocity);
            }
        };
        FinishListener afterMiddle = new FinishListener() {
            @Override
            public void onFinished() {
                startAnimation(nowFrom3Quarter, nowEnd, lastFormula, afterLast);
            }
        };
        FinishListener afterFirst = new FinishListener() {
            @Override
            public void onFinished() {
                startAnimation(nowEndFirstHalf, nowFrom3Quarter, middleFormula, afterMiddle);
            }
        };
        startAnimation(now, nowEndFirstHalf, firstHalfFormula, afterFirst);
    }

    /**
     * Flings the selectorView with the specified start velocity to the
     * specified target position.
     * 
     * @param startVelocity
     *            the start velocity of the fling.
     * @param target
     *            the target scroll position.
     */
    public void fling(float startVelocity, final float target) {
        // Cancelling first keeps two runner threads from scrolling the view at the same time.
        cancel();
        this.velocity = 0;
        this.lastPosition = 0;
        
        long now = System.currentTimeMillis();

        // this.velocity was just set to 0, so this gives a = -v²/(2*target). Example: v=2 px/ms,
        // target=200 gives a=-0.01. A target of 0 makes the division infinite or NaN.
        float acceleration = MotionFormula.solveAcceleration(startVelocity, 0, target, this.velocity);
        MotionFormula flingFormula = new MotionFormula();
        flingFormula.setAcceleration(acceleration);
        flingFormula.setStartVelocity(startVelocity);
        flingFormula.setStartPosition(this.velocity);
        
        // timeToReach(0) computes (0 - v)/a, the moment the velocity reaches zero. With the
        // example above that is 200 ms.
        animation = new AnimationRunner(now, now + flingFormula.timeToReach(0), flingFormula);
        animation.setOwner(this);
        animation.setFinishListener(new FinishListener() {
            @Override
            public void onFinished() {
                onProgress(target);
            }
        });
        Thread animator = new Thread(animation);
        animator.start();
    }

    /**
     * Cancels the current animation.
     */
    public void cancel() {
        // Only sets a flag. The runner's thread stops at its next loop check, not immediately.
        if (this.animation != null) {
            animation.cancel();
        }
    }

    /**
     * Returns true if there is an animation running.
     * 
     * @return true if there is an animation running.
     */
    public boolean isRunning() {
        if (this.animation == null) {
            return false;
        } else {
            return animation.isRunning();
        }
    }

    @Override
    public void onProgress(float delta) {
        // scrollByDelta takes relative moves. Example: positions 10 then 25 scroll by 10 and then
        // by 15.
        this.selectorView.scrollByDelta(delta - lastPosition);
        lastPosition = delta;
    }

    /**
     * Starts a new animation by cancelling the old one and creating and starting
     * a new one.
     * 
     * @param timeStart
     *            the start time.
     * @param timeEnd
     *            the end time.
     * @param formula
     *            the formula.
     * @param finishListener
     *            the finish listener.
     */
    public void startAnimation(long timeStart, long timeEnd, MotionFormula formula, FinishListener finishListener) {
        // Cancelling first keeps two runner threads from scrolling the view at the same time.
        cancel();
        animation = new AnimationRunner(timeStart, timeEnd, formula);
        animation.setOwner(this);
        animation.setFinishListener(finishListener);
        Thread animator = new Thread(animation);
        animator.start();
    }

    /**
     * Sets the duration of the animation.
     * 
     * @param duration
     *            the time in millis.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }
}
