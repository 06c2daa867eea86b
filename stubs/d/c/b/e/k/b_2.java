package d.c.b.e.k;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for a compat helper: starts an activity for a result.
 */
public final class b_2 {

    private b_2() {}

    public static void f(Activity activity, Intent intent, int requestCode, Bundle options) {
        activity.startActivityForResult(intent, requestCode, options);
    }
}
