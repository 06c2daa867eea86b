package d.c.b.e.q;

/**
 * Stand-in for Play services' OnSuccessListener.
 */
public interface h_2<T> {
    void onSuccess(T result);
}
