package d.c.b.e.b;

/**
 * Stand-in for Mobile Ads' AdRequest, built with its builder a_2.
 */
public class g_2 {

    private g_2() {}

    public static class a_2 {
        /** build */
        public g_2 e() {
            return new g_2();
        }
    }
}
