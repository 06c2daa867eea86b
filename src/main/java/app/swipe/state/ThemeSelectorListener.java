/*
 * Callbacks for theme selector input; the gesture handler calls all but onCollapse.
 */
package app.swipe.state;

public interface ThemeSelectorListener {
    void    onTouchDown();
    void    onScroll(float distance);
    void    onThemeSelected(int index);
    void    onToggle();
    void    onFling(float velocity);
    void    onCollapse();
}
