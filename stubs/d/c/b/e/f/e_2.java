package d.c.b.e.f;

/**
 * Stand-in for Play services' Feature: an API feature of a service, by name and version.
 */
public final class e_2 {

    private final String name;
    private final long version;

    public e_2(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
