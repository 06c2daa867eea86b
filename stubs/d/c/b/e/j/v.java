package d.c.b.e.j;

/**
 * Stand-in for Play Games' PlayerRelationshipInfo (a type in the Player contract only).
 */
public interface v {
}
