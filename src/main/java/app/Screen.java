package app;

/**
 * Just an enum which is passed to {@link NavigationListener}
 * to open the specified screen (window) type.
 */
public enum Screen {
    /**
     * Passed to NavigationListener.navigateTo to choose which screen to open.
     */
    MAIN_MENU,
    SUDOKU,
    SETTINGS,
    SETTINGS_CONTROLS,
    SETTINGS_GAMEPLAY,
    SETTINGS_LAYOUT,

    LEADERBOARD,
    CONTROLS_TUTORIAL;
}
