package d.c.b.e.j.h0;

/**
 * Stand-in for Play Games' Leaderboard (a type in the LeaderboardsClient contract only).
 */
public interface a_2 {
}
