package d.c.b.e.j;

/**
 * Stand-in for Play Games' PlayerLevelInfo (a type in the Player contract only).
 */
public interface x {
}
