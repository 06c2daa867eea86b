package app.swipe.motion;

/**
 * Runs on its own thread and polls the wall clock in a loop without sleeping. It pushes formula
 * positions to the owner at most every 16 ms, then notifies the finish listener once the end time
 * has passed.
 */
public class AnimationRunner implements Runnable {

    /**
     * The progress listener.
     */
    private ProgressListener owner;

    /**
     * The finish listener.
     */
    private FinishListener finishListener;
    
    /**
     * True if running.
     */
    private volatile boolean running;

    /**
     * True if cancelled.
     */
    private volatile boolean cancelled;

    /**
     * The animation time.
     */
    private long startTime = 0, endTime = 0;

    /**
     * The motion formula.
     */
    private MotionFormula formula;

    /**
     * Constructor.
     * 
     * @param startMillis
     *             the start time of the animation in millis.
     * @param endMillis
     *             the end time of the animation in millis.
     * @param formula
     *             the motion formula of the animation.
     */
    public AnimationRunner(long startMillis, long endMillis, MotionFormula formula) {
        this.startTime = startMillis;
        this.endTime = endMillis;
        this.formula = formula;
        this.cancelled = false;
        this.running = false;
        this.owner = null;
        this.finishListener = null;
    }

    /**
     * Notifies the finish listener, if there is one.
     */
    private void notifyFinished() {
        if (this.finishListener != null) {
            // Called on the runner's thread, while isRunning() still returns true.
            this.finishListener.onFinished();
        }
    }

    /**
     * Cancels the animation.
     */
    public void cancel() {
        this.cancelled = true;
    }
    
    /**
     * Returns true if the animation is running.
     * 
     * @return true if the animation is running.
     */
    public boolean isRunning() {
        return this.running;
    }
    
    /**
     * Sets the finish listener.
     * 
     * @param finishListener
     *             the finish listener.
     */
    public void setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }
    
    /**
     * Sets the owner.
     * 
     * @param owner
     *             the progress listener.
     */
    public void setOwner(ProgressListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.running = true;
        // The last time the owner has been updated.
        long lastTime = 0L;
        // Run until cancelled or the end time has passed.
        while (!this.cancelled) {
            long now = System.currentTimeMillis();
            // The finish listener fires only when the end time passes. A cancelled runner never
            // notifies, so a chain of phases stops at the cancelled one.
            if (now > this.endTime) {
                notifyFinished();
                break;
            }
            // Update at most every 16 millis.
            if (now - lastTime >= 16L) {
                updateAt(now - startTime);
                lastTime = now;
            }            
        }
        this.running = false;
    }

    /**
     * Updates the position of the owner.
     * 
     * @param animationTime
     *            the actual animation time in millis.
     */
    private void updateAt(long animationTime) {
        // Checks again so a cancel arriving after the loop check skips this frame.
        if (!this.cancelled && this.owner != null) {
            float position = this.formula.positionAt(animationTime);
            this.owner.onProgress(position);
        }
    }

    public interface FinishListener {
        void onFinished();
    };

    /**
     * The progress listener interface.
     */
    public interface ProgressListener {
        void onProgress(float position);
    };

}
