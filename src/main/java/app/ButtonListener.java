package app;

import com.drarenex.sudokupro.view.button.ButtonView;

/**
 * The interface for listening to the sign-in and sign-out buttons.
 */
public interface ButtonListener {
    /**
     * Sign-in and sign-out are separate calls, and each receives the button pressed.
     */
    void onSignInPressed(ButtonView buttonView);

    void onSignOutPressed(ButtonView buttonView);
}
