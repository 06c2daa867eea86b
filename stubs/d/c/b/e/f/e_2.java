package d.c.b.e.f;

/**
 * Stand-in for Play services' Feature, the type of an API feature a call names.
 */
public final class e_2 {

    public e_2(String name, long version) {
    }
}
