package d.c.b.e.j.h0;

/**
 * Stand-in for Play Games' LeaderboardScoreBuffer.
 */
public interface f_2 extends d.c.b.e.f.v.p {
}
