package d.c.b.e.j.h0;

/**
 * Stand-in for Play Games' LeaderboardScoreBuffer.
 */
public interface f_2 extends com.google.android.gms.common.api.Releasable {
}
