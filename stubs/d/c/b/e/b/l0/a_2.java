package d.c.b.e.b.l0;

import android.app.Activity;
import android.content.Context;

import d.c.b.e.b.FullScreenAd;
import d.c.b.e.b.g_2;
import d.c.b.e.b.u;

/**
 * Stand-in for Mobile Ads' RewardedAd (see FullScreenAd): the reward is reported before the ad
 * is dismissed.
 */
public class a_2 extends FullScreenAd {

    private a_2(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, g_2 request, b_2 callback) {
        post(() -> callback.b(new a_2(adUnitId)));
    }

    public void show(Activity activity, u rewardListener) {
        present(activity, () -> rewardListener.onUserEarnedReward(new d.c.b.e.b.k0.b_2() {}));
    }
}
