package d.c.b.e.j.h0;

/**
 * Stand-in for Play Games' LeaderboardBuffer (a type in the LeaderboardsClient contract only).
 */
public interface b_2 {
}
