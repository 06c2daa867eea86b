package billing.internal;

import androidx.annotation.NonNull;

public final class ConsumeParams {
    private String purchaseToken;

    private ConsumeParams() {
    }

    /**
     * The marker argument is ignored.
     */
    public ConsumeParams(EmptyMarker marker) {
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder(null);
    }

    /**
     * Lets Builder set the private token; returns the value assigned.
     */
    public static String setToken(ConsumeParams x, String y) {
        return x.purchaseToken = y;
    }

    @NonNull
    public String getPurchaseToken() {
        return this.purchaseToken;
    }

    public static final class Builder {
        private String purchaseToken;

        private Builder() {
        }

        public Builder(EmptyMarker marker) {
        }

        @NonNull
        public Builder setPurchaseToken(@NonNull String token) {
            this.purchaseToken = token;
            return this;
        }

        /**
         * Throws IllegalArgumentException when no token was set, so any built instance holds a
         * non-null token.
         */
        @NonNull
        public ConsumeParams build() {
            String str = this.purchaseToken;
            if (str != null) {
                ConsumeParams x = new ConsumeParams(null);
                ConsumeParams.setToken(x, str);
                return x;
            }
            throw new IllegalArgumentException("Purchase token must be set");
        }
    }
}
