package data.ads;

/**
 * Used for listening for when an ad was shown or interacted by the user.
 */
public interface AdListener {
    /**
     * Called when an ad was interacted with.
     */
    void onAdInteracted();

    /**
     * Called when an ad is shown.
     * @param shownCount The number of times the ad was shown.
     */
    void onAdShown(int shownCount);
}
