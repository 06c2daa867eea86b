package app.sudoku.theme;

/**
 * Anything that holds a theme which can be replaced after creation.
 */
public interface Themeable {

    /**
     * Returns the theme assigned to this themeable.
     * @return the theme assigned to this themeable.
     */
    Theme getTheme();

    /**
     * Sets a new theme to be used by this themeable.
     * @param theme The theme to be used by this themeable.
     */
    void setTheme(Theme theme);
}
