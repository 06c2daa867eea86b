/*
 * Models motion under constant acceleration: start position, start velocity and acceleration give
 * the position and velocity at any time. The static helpers solve for the acceleration that meets
 * an end condition, and time is in whatever unit the caller uses.
 */
package app.swipe.motion;

public class MotionFormula {
    private float acceleration = 0;
    private float startPosition = 0;
    private float startVelocity = 0;

    /**
     * Returns (v2² − v1²) / (2(x − x1)); e.g. v1 = 2, v2 = 0, x = 4, x1 = 0 gives −0.5.
     */
    public static float solveAcceleration(float v1, float v2, float x, float x1) {
        return (float) ((double) ((v2 * v2) - (v1 * v1)) / ((x - x1) * 2));
    }

    /**
     * Solves p2 = p1 + v·t + a·t²/2 for a; e.g. p2 = 100, p1 = 0, v = 0, t = 200 gives 0.005.
     */
    public static float accelerationToReach(float p2, float p1, float v, long time) {
        return (float) (((p2 - p1) - (v * (double) time)) * 2 / ((double) time * time));
    }

    public float getAcceleration() {
        return this.acceleration;
    }

    public float positionAt(long time) {
        return (float) ((this.startPosition + (this.startVelocity * (double) time)) + ((this.acceleration * 0.5d) * time * time));
    }

    public float getStartPosition() {
        return this.startPosition;
    }

    public float getStartVelocity() {
        return this.startVelocity;
    }

    /**
     * Solves velocityAt(t) = argument for t, cast toward zero; start velocity 2, acceleration −0.5
     * and argument 0 give 4.
     */
    public long timeToReach(float position) {
        return (long) ((position - this.startVelocity) / this.acceleration);
    }

    public float velocityAt(long time) {
        return (float) (this.startVelocity + (((double) this.acceleration) * time));
    }

    public void setAcceleration(float acceleration) {
        this.acceleration = acceleration;
    }

    public void setStartPosition(float position) {
        this.startPosition = position;
    }

    public void setStartVelocity(float velocity) {
        this.startVelocity = velocity;
    }
}
