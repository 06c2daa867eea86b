package app.view;

import android.content.Context;

import app.sudoku.theme.Theme;
import app.sudoku.theme.Themeable;

/**
 * Base for components that hold a {@link Context} and a {@link Theme}.
 */
public abstract class ThemedComponent implements Themeable{

    /**
     * The context for this component.
     */
    private Context context;

    /**
     * The colors, fonts, and other styling to use with this component.
     */
    private Theme theme;

    /**
     * Constructor. Initializes this component with a new {@link Theme} for the specified {@link Context}.
     *  @param context The {@link Context} of this component.
     */
    public ThemedComponent(Context context) {
        this.context = context;

        // Each component builds its own Theme. setTheme can later replace it with a shared one.
        this.theme = new Theme(context);
    }

    /**
     * Retrieves the {@link Context} this component is using.
     * @return The context.
     */
    public final Context getContext() {
        return context;
    }

    /**
     * Get the {@link Theme}.
     * @return A theme.
     */
    @Override
    public Theme getTheme() {
        return this.theme;
    }

    /**
     * Set the {@link Theme}.
     * @param theme
     */
    @Override
    public void setTheme(Theme theme) {
        // Any value is accepted, including null, and getTheme then returns it.
        this.theme = theme;
    }

}
