package d.c.d.i0;

/**
 * Stand-in for Firebase Remote Config's settings, built with b_2.
 */
public class r {

    private r() {}

    public static class b_2 {
        /** setMinimumFetchIntervalInSeconds */
        public b_2 g(long seconds) {
            return this;
        }

        /** build */
        public r c() {
            return new r();
        }
    }
}
