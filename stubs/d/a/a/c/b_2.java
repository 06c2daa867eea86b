package d.a.a.c;

/**
 * Stand-in for Play Billing's AcknowledgePurchaseParams: the purchase token, built with a_2.
 */
public final class b_2 {

    final String token;

    private b_2(String token) {
        this.token = token;
    }

    /** newBuilder */
    public static a_2 b() {
        return new a_2();
    }

    public static final class a_2 {
        private String token;

        /** setPurchaseToken */
        public a_2 b(String token) {
            this.token = token;
            return this;
        }

        /** build */
        public b_2 a() {
            return new b_2(token);
        }
    }
}
