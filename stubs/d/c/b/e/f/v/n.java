package d.c.b.e.f.v;

/**
 * Stand-in for Play services' PendingResult (a type in the Games contracts only).
 */
public interface n<R extends t> {
}
