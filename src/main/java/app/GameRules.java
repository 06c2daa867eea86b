package app;

import d.c.b.e.b.k;
import d.c.b.e.b.u;

/**
 * The ad commands: each shows an ad when one is ready and tells whether it did.
 */
public interface GameRules {
    boolean showRewardedAd(u listener);

    /**
     * The callback hears when the interstitial is shown and dismissed.
     */
    boolean showInterstitialAd(k fullScreenContentCallback);
}
