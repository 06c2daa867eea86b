package d.c.b.e.q;

/**
 * Stand-in for Play services' TaskCompletionSource: completes its task once.
 */
public class n<T> {

    private final m<T> task = new m<>();

    /** getTask */
    public m<T> a() {
        return task;
    }

    /** setResult */
    public void c(T result) {
        task.complete(result, null);
    }

    /** setException */
    public void d(Exception e) {
        task.complete(null, e);
    }

    public static <T> m<T> done(T result) {
        n<T> source = new n<>();
        source.c(result);
        return source.a();
    }

    public static <T> m<T> failed(Exception e) {
        n<T> source = new n<>();
        source.d(e);
        return source.a();
    }
}
