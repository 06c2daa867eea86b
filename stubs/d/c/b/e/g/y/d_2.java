package d.c.b.e.g.y;

/**
 * Stand-in for Drive's SearchableMetadataField: a field that filters can search.
 */
public class d_2<T> extends b_2<T> {
    public d_2(String name) {
        super(name);
    }
}
