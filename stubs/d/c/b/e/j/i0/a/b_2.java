package d.c.b.e.j.i0.a;

/**
 * Stand-in for Play services' type for a load result (a type in the binder contracts only).
 */
public interface b_2 {
}
