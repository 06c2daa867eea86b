package d.c.b.e.j.h0;

/**
 * Stand-in for Play Games' ScoreSubmissionData (a type in the LeaderboardsClient contract only).
 */
public interface l {
}
