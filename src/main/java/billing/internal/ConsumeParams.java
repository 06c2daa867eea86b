/*
 * Carries the purchase token for a consume request, normally created through the nested Builder.
 * Builder.build creates the params, through the constructor that ignores its EmptyMarker argument,
 * and stores the token with the static setToken. Building fails until a non-null token has been
 * set.
 */
package billing.internal;

import androidx.annotation.NonNull;

public final class ConsumeParams {
    private String purchaseToken;

    private ConsumeParams() {
    }

    public ConsumeParams(EmptyMarker marker) {
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder(null);
    }

    /**
     * Writes the token into the given params and returns that same token; build() is the caller
     * here.
     */
    public static String setToken(ConsumeParams params, String token) {
        return params.purchaseToken = token;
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

        @NonNull
        public ConsumeParams build() {
            // A token that was never set, or was set to null, makes build throw
            // IllegalArgumentException instead of producing params without a token.
            if (purchaseToken != null) {
                ConsumeParams params = new ConsumeParams(null);
                ConsumeParams.setToken(params, purchaseToken);
                return params;
            }
            throw new IllegalArgumentException("Purchase token must be set");
        }
    }
}
