/*
 * Immutable pair of two strings, either of which may be null; each getter returns exactly the
 * value passed to the constructor.
 */
package billing.internal;

import androidx.annotation.Nullable;

public final class StringPair {
    @Nullable private final String first;
    @Nullable private final String second;

    public StringPair(@Nullable String first, @Nullable String second) {
        this.first = first;
        this.second = second;
    }

    @Nullable public String getFirst() {
        return this.first;
    }

    @Nullable public String getSecond() {
        return this.second;
    }
}
