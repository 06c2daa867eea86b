package billing.internal;

/**
 * Stand-in for Play Billing's BillingResult: a response code; the debug message it is built with
 * is read by nothing here.
 */
public final class BillingResult {

    private final int responseCode;

    private BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** getResponseCode */
    public int b() {
        return responseCode;
    }

    public static final class Builder {
        private int responseCode;

        public Builder setResponseCode(int responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        public Builder setDebugMessage(String debugMessage) {
            return this;
        }

        public BillingResult build() {
            return new BillingResult(responseCode);
        }
    }
}
