package d.c.b.e.b.f0;

import android.app.Activity;
import android.content.Context;

import d.c.b.e.b.FullScreenAd;
import d.c.b.e.b.g_2;

/**
 * Stand-in for Mobile Ads' InterstitialAd (see FullScreenAd).
 */
public class a_2 extends FullScreenAd {

    private a_2(String adUnitId) {
        super(adUnitId);
    }

    /**
     * Context and request are ignored, unlike Mobile Ads.
     */
    public static void load(Context context, String adUnitId, g_2 request, b_2 callback) {
        post(() -> callback.b(new a_2(adUnitId)));
    }

    public void show(Activity activity) {
        present(activity, null);
    }
}
