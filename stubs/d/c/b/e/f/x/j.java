package d.c.b.e.f.x;

/**
 * Stand-in for Play services' Freezable: an object that can give a frozen copy of itself.
 */
public interface j<T> {
    T freeze();
}
