/*
 * Holds the theme selector's shared mutable state: the expanded flag, the selected index, the
 * scroll position, the current theme and the list of selectable themes. The gesture handler reads
 * the expanded flag and the themes. The renderer also compares item indices against selectedIndex
 * and takes panel and handle colors from the current theme.
 */
package app.swipe.state;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.sudoku.theme.Theme;
import app.sudoku.theme.Themeable;

public class
ThemeSelectorParams
implements Themeable
{
    /**
     * volatile, so a change made on one thread is seen by any thread calling isExpanded; the other
     * fields have no such guarantee.
     */
    private volatile boolean                  expanded;
    /**
     * Starts at 0; setSelectedIndex stores any int without checking it against the size of themes.
     */
    private       int                         selectedIndex;
    private       float                       scrollPosition;
    private       Theme                       theme;
    private       List <Theme>                themes;
    private final Context                     context;

    public ThemeSelectorParams(Context context) {
        this.context = context;
        this.theme = new Theme(context);  // Initialize theme with context
        this.themes = new ArrayList<>();  // Initialize themes list
    }
    public int                         getSelectedIndex       () {
        return selectedIndex;
    }
    public float                       getScrollPosition      () {
        return scrollPosition;
    }
    public List <Theme>                getThemes              () {
        return themes;
    }
    public boolean                     isExpanded             () {
        return expanded;
    }
    public void                        setSelectedIndex       (int activeThemeIndex) {
        selectedIndex = activeThemeIndex;
    }
    public void                        setExpanded            (boolean expanded) {
        this.expanded = expanded;
    }
    public void                        setScrollPosition      (float scrollPosition) {
        this.scrollPosition = scrollPosition;
    }

    @Override
    public Theme                       getTheme               () {
        return theme;
    }
    /**
     * Stores the caller's list itself, and getThemes returns that same list, so later changes to
     * it show up in hit-testing and drawing.
     */
    public void                        setThemes              (List<Theme> themeChoice) {
        themes = themeChoice;
    }
    @Override
    public void                        setTheme               (Theme theme) {
        this.theme = theme;
    }
}
