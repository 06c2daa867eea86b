package d.c.b.e.b;

/**
 * Stand-in for Mobile Ads' AdError: a code and a message.
 */
public class a_2 {

    private final int code;
    private final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError " + code + ": " + message;
    }
}
