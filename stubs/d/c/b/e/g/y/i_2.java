package d.c.b.e.g.y;

import java.util.Collection;

/**
 * Stand-in for Drive's collection-valued MetadataField: its value is a collection of T.
 */
public class i_2<T> extends b_2<Collection<T>> {
    public i_2(String name) {
        super(name);
    }
}
