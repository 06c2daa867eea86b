package d.c.b.e.f.v;

/**
 * Stand-in for Play services' GoogleApiClient (a type in the Games contracts and calls only).
 */
public interface k {
}
