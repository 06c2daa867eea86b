package d.c.b.e.f.v;

/**
 * Stand-in for Play services' PendingResult: a call's result, waited for with await.
 */
public interface n<R extends t> {
    R await();
}
