package d.c.b.e.q;

/**
 * Stand-in for Play services' OnCompleteListener.
 */
public interface f_2<T> {
    void a(m<T> task);
}
