/*
 * A themeable that passes its theme down to its children. Each child added through addThemeables
 * gets the current theme at once. setTheme updates this container and then every child, reaching
 * nested containers through their own setTheme.
 */
package app.sudoku.theme;

import java.util.ArrayList;
import java.util.List;

public abstract class ThemeableContainer implements Themeable {

    private Theme theme;
    private List<Themeable> children;

    public ThemeableContainer(Theme theme) {
        children = new ArrayList<>();
        this.theme = theme;
    }

    @Override
    public Theme getTheme() {
        return theme;
    }

    public void addThemeables(Themeable... themeables) {
        for (Themeable themeable: themeables) {
            themeable.setTheme(getTheme());
            children.add(themeable);
        }
    }

    public final void clearChildren() {
        children.clear();
    }

    public final List<Themeable> getChildren() {
        return children;
    }

    /**
     * Children set this way keep their own theme until the next setTheme call.
     */
    public final void setChildren(List<Themeable> children) {
        this.children = children;
    }

    @Override
    public void setTheme(Theme theme) {
        this.theme = theme;

        for (Themeable child: children)
            child.setTheme(theme);
    }
}
