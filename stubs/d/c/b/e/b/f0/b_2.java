package d.c.b.e.b.f0;

/**
 * Stand-in for Mobile Ads' InterstitialAdLoadCallback.
 */
public abstract class b_2 {
    /** onAdFailedToLoad */
    public void a(d.c.b.e.b.l loadAdError) {}

    /** onAdLoaded */
    public void b(a_2 interstitialAd) {}
}
