package app;

/**
 * The interface that makes it easier to implement the action of listening for
 * when the menu opens or closes.
 */
public interface MenuListener {
    /**
     * Opening and closing are separate calls, and neither passes any state.
     */
    void onOpen();

    void purchaseRemoveAds();
}
