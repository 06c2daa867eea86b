package d.c.b.e.j.h0;

/**
 * Stand-in for Play Games' LeaderboardScore (a type in the LeaderboardsClient contract only).
 */
public interface e_2 {
}
