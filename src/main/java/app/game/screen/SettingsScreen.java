/*
 * Shows the settings menu as a non-fullscreen screen. onViewReady looks up a title and three
 * buttons, and each button plays a random grid sound and then navigates to its own settings
 * screen. All four views are then handed to addThemeables. onCreate sends the screen to the main
 * menu.
 */
package app.game.screen;

import android.view.View;

import com.drarenex.sudokupro.R;
import com.drarenex.sudokupro.view.button.ButtonView;
import com.drarenex.sudokupro.view.text.TextView;

import app.Screen;
import app.sound.SoundManager;
import app.sudoku.theme.Theme;

public final class SettingsScreen extends FrameScreen {
    private final int layoutId;
    private final boolean fullScreen;

    private TextView titleView;
    private ButtonView controlsButton;
    private ButtonView gameplayButton;
    private ButtonView sudokuLayoutButton;

    public SettingsScreen(ActivityArgs activityArgs, Theme theme) {
        super(activityArgs, theme);
        this.layoutId = R.layout.settings;
        // False here, unlike the main menu, so isFullscreen reports a non-fullscreen screen.
        this.fullScreen = false;
    }

    @Override
    public int getLayoutId() {
        // Returns the settings layout resource directly, the same value stored in layoutId.
        return R.layout.settings;
    }

    @Override
    public boolean isFullscreen() {
        return fullScreen;
    }

    /**
     * The way back (called on a back press): navigates to the main menu.
     */
    @Override
    public void onCreate() {
        navigate(Screen.MAIN_MENU);
    }

    @Override
    public void onViewReady() {
        // All four lookups must come before the listeners and addThemeables, which read these
        // fields.
        titleView = (TextView) findViewById(R.id.settings_title);
        controlsButton = (ButtonView) findViewById(R.id.settings_controls_button);
        gameplayButton = (ButtonView) findViewById(R.id.settings_gameplay_button);
        sudokuLayoutButton = (ButtonView) findViewById(R.id.settings_sudoku_layout);
        controlsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plays the sound before navigating, the same order used by the other two buttons.
                SoundManager.getInstance(getActivity()).playRandomGrid(false);
                navigate(Screen.SETTINGS_CONTROLS);
            }
        });
        gameplayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundManager.getInstance(getActivity()).playRandomGrid(false);
                navigate(Screen.SETTINGS_GAMEPLAY);
            }
        });
        sudokuLayoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundManager.getInstance(getActivity()).playRandomGrid(false);
                navigate(Screen.SETTINGS_LAYOUT);
            }
        });
        // The title and buttons take the screen's theme in the order given.
        addThemeables(titleView, controlsButton, gameplayButton, sudokuLayoutButton);
    }
}
