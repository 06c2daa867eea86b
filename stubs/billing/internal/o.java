package billing.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's SkuDetailsParams: the product ids and their type, built with a_2.
 */
public final class o {

    private final List<String> skus;
    private final String type;

    private o(List<String> skus, String type) {
        this.skus = skus;
        this.type = type;
    }

    /** newBuilder */
    public static a_2 c() {
        return new a_2();
    }

    public List<String> getSkus() {
        return skus;
    }

    public String getType() {
        return type;
    }

    public static final class a_2 {
        private List<String> skus = new ArrayList<>();
        private String type;

        /** setSkusList */
        public a_2 b(List<String> skus) {
            this.skus = new ArrayList<>(skus);
            return this;
        }

        /** setType */
        public a_2 c(String type) {
            this.type = type;
            return this;
        }

        /** build */
        public o a() {
            // build accepts a null type here, while Play Billing's SkuDetailsParams builder throws
            // when no type is set.
            return new o(skus, type);
        }
    }
}
