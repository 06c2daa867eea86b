/*
 * Immutable holder for a response code, a debug message and a list of SkuDetails that may be null.
 * The list reference is stored and returned exactly as given. Any later change to that list made
 * elsewhere is therefore visible through getSkuDetails.
 */
package billing.internal;

import com.android.billingclient.api.SkuDetails;

import androidx.annotation.Nullable;

import java.util.List;

public final class SkuDetailsResult {
    private final int responseCode;
    private final String debugMessage;
    /**
     * May be null, so callers of getSkuDetails must check before iterating.
     */
    @Nullable private final List<SkuDetails> skuDetails;

    public SkuDetailsResult(int responseCode, String debugMessage, @Nullable List<SkuDetails> skuDetails) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
        this.skuDetails = skuDetails;
    }

    @Nullable
    public final List<SkuDetails> getSkuDetails() {
        return skuDetails;
    }

    public final int getResponseCode() {
        return responseCode;
    }

    public final String getDebugMessage() {
        return debugMessage;
    }
}
