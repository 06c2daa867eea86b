package d.c.b.e.b.l0;

/**
 * Stand-in for Mobile Ads' RewardedAdLoadCallback.
 */
public abstract class b_2 {
    /** onAdFailedToLoad */
    public void a(d.c.b.e.b.l loadAdError) {}

    /** onAdLoaded */
    public void b(a_2 rewardedAd) {}
}
