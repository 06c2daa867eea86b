package d.c.b.e.j.g0.c;

/**
 * Stand-in for Play Games' internal player column data (a type in the Player contract only).
 */
public interface f_2 {
}
