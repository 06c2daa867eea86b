/*
 * Callback receiving a visibility flag together with the fading and fadingOut states.
 */
package app.ui.skeleton;

public interface VisibilityListener {
    void onVisibilityChanged(boolean visible, boolean fading, boolean fadingOut);
}
