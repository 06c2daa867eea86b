/*
 * Declares a single callback that receives a float progress value.
 */
package app.game.screen;

public interface ProgressListener {
    void onProgress(float progress);
}
