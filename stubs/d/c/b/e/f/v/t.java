package d.c.b.e.f.v;

/**
 * Stand-in for Play services' Result (a type in the Games contracts only).
 */
public interface t {
}
