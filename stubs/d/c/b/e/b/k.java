package d.c.b.e.b;

/**
 * Stand-in for Mobile Ads' FullScreenContentCallback: what a shown ad reports.
 */
public abstract class k {
    /** onAdDismissedFullScreenContent */
    public void a() {}

    /** onAdFailedToShowFullScreenContent */
    public void b(a_2 adError) {}

    /** onAdShowedFullScreenContent */
    public void c() {}

    /** onAdImpression */
    public void d() {}
}
