package billing.internal;

/**
 * Stand-in for Play Billing's prepared results: the one for a call that threw.
 */
public final class BillingResponseCode {

    /** ERROR (6), for a call that ended in an exception. */
    public static final BillingResult EXCEPTION_RESULT = BillingResult.newBuilder()
            .setResponseCode(6).setDebugMessage("An internal error occurred.").build();

    private BillingResponseCode() {}
}
