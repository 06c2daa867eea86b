/*
 * Builds the list of themes the app offers from bundled typed-array resources: nine colorful
 * themes followed by ten AMOLED ones. Each call constructs fresh Theme objects and reads the
 * resources again, so callers get independent instances.
 */
package app.sudoku.theme;

import android.content.Context;

import com.drarenex.sudokupro.R;

import java.util.ArrayList;
import java.util.List;

public final class ThemeLibrary {

    /**
     * Returns 19 themes with the colorful ones first. getAllThemes builds the same list in the
     * same order.
     */
    public static final List<Theme> getThemes(Context context) {
        List<Theme> themes = new ArrayList<>();
        themes.addAll(getColorfulThemes(context));
        themes.addAll(getAmoledThemes(context));
        return themes;
    }

    private static final List<Theme> getAmoledThemes(Context context) {
        List<Theme> themes = new ArrayList<>();

        // The plain amoled theme comes before the colored variants, so it sits at index 9 of the
        // combined list.
        themes.add(new Theme(context, R.array.amoled));

        themes.add(new Theme(context, R.array.red_amoled));
        themes.add(new Theme(context, R.array.pink_amoled));
        themes.add(new Theme(context, R.array.purple_amoled));
        themes.add(new Theme(context, R.array.blue_amoled));
        themes.add(new Theme(context, R.array.cyan_amoled));
        themes.add(new Theme(context, R.array.green_amoled));
        themes.add(new Theme(context, R.array.lime_amoled));
        themes.add(new Theme(context, R.array.yellow_amoled));
        themes.add(new Theme(context, R.array.orange_amoled));

        return themes;
    }

    private static final List<Theme> getColorfulThemes(Context context) {
        List<Theme> themes = new ArrayList<>();

        // The order here sets the first nine positions of the combined list.
        themes.add(new Theme(context, R.array.diletto));
        themes.add(new Theme(context, R.array.aurum));
        themes.add(new Theme(context, R.array.ambra));
        themes.add(new Theme(context, R.array.nennau));
        themes.add(new Theme(context, R.array.rossa));
        themes.add(new Theme(context, R.array.alpine));
        themes.add(new Theme(context, R.array.kawa));
        themes.add(new Theme(context, R.array.monokai));
        themes.add(new Theme(context, R.array.laurel));

        return themes;
    }

    public static final List<Theme> getAllThemes(Context context) {
        List<Theme> themes = new ArrayList<>();
        themes.addAll(getColorfulThemes(context));
        themes.addAll(getAmoledThemes(context));
        return themes;
    }
}
