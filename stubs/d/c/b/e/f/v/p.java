package d.c.b.e.f.v;

/**
 * Stand-in for Play services' Releasable.
 */
public interface p {
    void release();
}
