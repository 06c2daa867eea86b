/*
 * Declares a single no-argument callback for when something finishes.
 */
package app.game.screen;

public interface OnFinishListener {

   void onFinish();
}
