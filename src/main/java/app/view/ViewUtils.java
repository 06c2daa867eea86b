package app.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import app.sudoku.grading.Difficulty;

import com.drarenex.sudokupro.R;

import java.util.Locale;

public class ViewUtils {

    /**
     TAG for logging.
     */
    private static final String TAG = "ViewUtils";

    /**
     * Returns the display density scale factor ({@link DisplayMetrics#densityDpi} / 160).
     *
     * @param context The context.
     * @return The density scale factor.
     */
    private static float getDensity(Context context) {
        // Reads the default display's metrics. For example, 480 dpi gives 3.0, so 10 dp is 30 px.
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(metric);
        return metric.densityDpi / 160.0f;
    }

    /**
     * Converts pixels to dp.
     *
     * @param pixels The pixels.
     * @param context The context.
     * @return The dp.
     */
    public static float pxToDp(float pixels, Context context) {
        // Inverse of dpToPx. At density 3.0, 30 px is 10 dp.
        return pixels / getDensity(context);
    }

    /**
     * Converts dp to pixels.
     *
     * @param dp The dp.
     * @param context The context.
     * @return The pixels.
     */
    public static float dpToPx(float dp, Context context) {
        return dp * getDensity(context);
    }

    /**
     * Converts sp to pixels.
     *
     * @param sp The sp.
     * @param context The context.
     * @return The pixels.
     */
    public static float spToPx(float sp, Context context) {
        // Unlike dpToPx, this uses the resources' display metrics, so the user's font scale is
        // applied.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * Creates a typeface from Rubik-Medium.ttf.
     *
     * @param context The context.
     * @return The typeface.
     */
    public static Typeface getRubikMediumFont(Context context) {
        // Uses the application context's assets. Each call creates a new Typeface, so callers that
        // draw often should keep the result.
        return Typeface.createFromAsset(context.getApplicationContext()
                .getAssets(), String.format(Locale.US, "fonts/Rubik/%s", "Rubik-Medium.ttf"));
    }

    /**
     * Creates a typeface from Rubik-Regular.ttf.
     *
     * @param context The context.
     * @return The typeface.
     */
    public static Typeface getRubikRegularFont(Context context) {
        return Typeface.createFromAsset(context.getApplicationContext()
                .getAssets(), String.format(Locale.US, "fonts/Rubik/%s", "Rubik-Regular.ttf"));
    }

    /**
     * Returns the localized string that represents the difficulty level.
     * @param difficulty The difficulty.
     * @return A localized string.
     */
    public static String getDifficultyName(Context context, Difficulty difficulty) {
        String name;

        Resources resources = context.getResources();

        // A null difficulty throws NullPointerException at the switch. An enum constant not listed
        // here falls to default and throws IllegalArgumentException.
        switch (difficulty) {
            case NONE:
                name = resources.getString(R.string.difficulty_none);
                break;

            case VERY_EASY:
                name = resources.getString(R.string.difficulty_beginner);
                break;

            case EASY:
                name = resources.getString(R.string.difficulty_easy);
                break;

            case MEDIUM:
                name = resources.getString(R.string.difficulty_medium);
                break;

            case HARD:
                name = resources.getString(R.string.difficulty_hard);
                break;

            case TOO_HARD:
                name = resources.getString(R.string.difficulty_too_hard);
                break;

            case VERY_HARD:
                name = resources.getString(R.string.difficulty_extreme);
                break;

            default:
                throw new IllegalArgumentException("No such difficulty.");
        }

        return name;
    }


}
