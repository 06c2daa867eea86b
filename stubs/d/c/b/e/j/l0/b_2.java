package d.c.b.e.j.l0;

/**
 * Stand-in for Play services' type for a quest (a type in the binder contracts only).
 */
public interface b_2 {
}
