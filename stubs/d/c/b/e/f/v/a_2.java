package d.c.b.e.f.v;

/**
 * Stand-in for Play services' Api: b_2 is a client an API call runs on.
 */
public final class a_2 {

    private a_2() {}

    public interface b_2 {
    }
}
