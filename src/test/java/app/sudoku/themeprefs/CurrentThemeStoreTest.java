/*
 * Robolectric test of CurrentThemeStore: the default theme name is used when nothing is stored, a
 * stored name selects its theme, and an unknown name falls back to the theme at index 6 of
 * ThemeLibrary's list.
 */
package app.sudoku.themeprefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import app.sudoku.theme.Theme;
import app.sudoku.theme.ThemeLibrary;

import com.drarenex.sudokupro.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CurrentThemeStoreTest {

    @Test
    public void currentThemeIsTheStoredOneOrTheFallback() {
        Context context = RuntimeEnvironment.getApplication();
        List<Theme> themes = ThemeLibrary.getAllThemes(context);
        // The index checks below depend on this exact count of 19 themes.
        assertEquals(19, themes.size());
        assertEquals(context.getString(R.string.default_theme_name),
                CurrentThemeStore.getCurrentTheme(context).getName());

        Theme chosen = themes.get(12);
        // The theme at index 12 is named by the string form of its id, which is the name stored
        // below.
        assertEquals(String.valueOf(chosen.getId()), chosen.getName());
        CurrentThemeStore.setThemeName(context, chosen.getName());
        assertEquals(chosen, CurrentThemeStore.getCurrentTheme(context));
        // The chosen theme differs from the one at index 6, so the fallback check after it cannot
        // pass by accident.
        assertNotEquals(themes.get(6), chosen);

        CurrentThemeStore.setThemeName(context, "no such theme");
        // A name matching no theme falls back to the theme at index 6 instead of failing.
        assertEquals(themes.get(6), CurrentThemeStore.getCurrentTheme(context));
    }
}
