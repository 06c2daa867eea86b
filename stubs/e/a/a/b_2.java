package e.a.a;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for a toast library: a plain Android toast with the given text and duration; the icon
 * flag is ignored.
 */
public final class b_2 {

    private b_2() {}

    public static Toast Q(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast u(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }
}
