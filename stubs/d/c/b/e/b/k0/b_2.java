package d.c.b.e.b.k0;

/**
 * Stand-in for Mobile Ads' RewardItem: the reward a rewarded ad gives.
 */
public interface b_2 {
}
