package billing.internal;

import com.android.billingclient.api.SkuDetails;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * getSkuDetails may return null, so check before iterating.
 */
public final class SkuDetailsResult {
    private final int responseCode;
    private final String debugMessage;
    @Nullable private final List<SkuDetails> skuDetails;

    public SkuDetailsResult(int i, String str, @Nullable List<SkuDetails> list) {
        this.responseCode = i;
        this.debugMessage = str;
        this.skuDetails = list;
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
