package d.c.b.e.j;

/**
 * Stand-in for Play Games' AnnotatedData: loaded data.
 */
public class b_2<T> {
}
