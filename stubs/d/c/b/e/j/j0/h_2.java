package d.c.b.e.j.j0;

/**
 * Stand-in for Play services' type for a snapshot's metadata change (a type in the binder contracts only).
 */
public interface h_2 {
}
