package d.c.b.e.b;

/**
 * Stand-in for Mobile Ads' LoadAdError.
 */
public class l extends a_2 {
    public l(int code, String message) {
        super(code, message);
    }
}
