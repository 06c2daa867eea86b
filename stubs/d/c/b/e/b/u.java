package d.c.b.e.b;

/**
 * Stand-in for Mobile Ads' OnUserEarnedRewardListener.
 */
public interface u {
    void onUserEarnedReward(d.c.b.e.b.k0.b_2 rewardItem);
}
