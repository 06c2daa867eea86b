package d.c.b.e.g.y;

/**
 * Stand-in for Drive's SearchableCollectionMetadataField: a collection-valued field that an
 * in-filter can search for one element.
 */
public class c_2<T> extends i_2<T> {
    public c_2(String name) {
        super(name);
    }
}
