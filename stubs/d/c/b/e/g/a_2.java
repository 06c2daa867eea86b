package d.c.b.e.g;

/**
 * Stand-in for Play services' type for Contents (a type in the binder contracts only).
 */
public interface a_2 {
}
