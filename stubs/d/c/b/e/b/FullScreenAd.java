package d.c.b.e.b;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for Mobile Ads: what the interstitial and rewarded ads share. Loading succeeds on the
 * main thread; show() draws nothing and reports showed, an impression, then dismissed.
 */
public abstract class FullScreenAd {

    private final String adUnitId;
    private k callback;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    protected static void post(Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(loaded);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(k callback) {
        this.callback = callback;
    }

    protected void present(Activity activity, Runnable beforeDismiss) {
        Log.i("MobileAds", "showing " + getClass().getSimpleName() + " " + adUnitId);
        k callback = this.callback;
        if (callback != null) {
            callback.c();
            callback.d();
        }
        if (beforeDismiss != null) beforeDismiss.run();
        if (callback != null) callback.a();
    }
}
