package d.c.b.e.g.y;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Drive's MetadataField: a named field of a file's metadata. Fields are known by
 * name, so that a MetadataBundle read from a Parcel gets the same field objects back.
 */
public class b_2<T> {

    private static final Map<String, b_2<?>> FIELDS = new HashMap<>();

    private final String name;

    public b_2(String name) {
        this.name = name;
        synchronized (FIELDS) {
            FIELDS.put(name, this);
        }
    }

    public final String getName() {
        return name;
    }

    /** The field of that name, or null. */
    public static b_2<?> forName(String name) {
        synchronized (FIELDS) {
            return FIELDS.get(name);
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
