package app;

/**
 * The interface that makes it easier to implement the action of listening for
 * when the menu opens or asks to buy the removal of ads.
 */
public interface MenuListener {
    /**
     * Opening and the purchase are separate calls, and neither passes any state.
     */
    void onOpen();

    void purchaseRemoveAds();
}
