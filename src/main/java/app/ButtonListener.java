package app;

import com.drarenex.sudokupro.view.button.ButtonView;

/**
 * The interface for listening to button presses and releases.
 */
public interface ButtonListener {
    /**
     * Pressed and released are separate calls, and each receives the view involved.
     */
    void onSignInPressed(ButtonView buttonView);

    void onSignOutPressed(ButtonView buttonView);
}
