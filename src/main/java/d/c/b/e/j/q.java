/*
 * Declares a Task-based leaderboard API: intents for leaderboard screens, score submission with or
 * without a result, and score and metadata loading. Score loads yield a_2, which pairs a
 * leaderboard that may be null with a score buffer, and releasing the a_2 releases that buffer.
 * loadMoreScores takes a buffer of the same type that a_2.getScores returns, along with a page
 * direction.
 */
package d.c.b.e.j;

import android.content.Intent;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

public interface q {
	
	/**
	 * a_2 owns only the score buffer: release frees scores and leaves the leaderboard alone.
	 */
	class a_2 implements com.google.android.gms.common.api.Releasable
	{
		
		private final d.c.b.e.j.h0.a_2 leaderboard;
		
		private final d.c.b.e.j.h0.f_2 scores;
		
		public a_2(@Nullable d.c.b.e.j.h0.a_2 leaderboard, 
				@RecentlyNonNull d.c.b.e.j.h0.f_2 scores)
		{
			this.leaderboard = leaderboard;
			this.scores = scores;
		}
		
		@Override
		public void release()
		{
			// The constructor marks scores non-null but never checks it, so this guard keeps
			// release from throwing a NullPointerException when a null buffer was passed.
			if (scores != null)
				scores.release();
		}
		
		/**
		 * Returns null when the constructor was given a null leaderboard.
		 */
		@RecentlyNullable
		public d.c.b.e.j.h0.a_2 getLeaderboard()
		{
			return leaderboard;
		}
		
		/**
		 * Returns the same buffer that release frees, so reads after release see a released
		 * buffer.
		 */
		@NonNull
		public d.c.b.e.j.h0.f_2 getScores()
		{
			return scores;
		}
		
	}
	
	
	@RecentlyNonNull
	com.google.android.gms.tasks.Task<Intent> getAllLeaderboardsIntent();

	@RecentlyNonNull
	com.google.android.gms.tasks.Task<Intent> getLeaderboardIntent(
			@RecentlyNonNull
			String leaderboardId);

	@RecentlyNonNull
	com.google.android.gms.tasks.Task<Intent> getLeaderboardIntent(
			@RecentlyNonNull
			String leaderboardId, int span);

	@RecentlyNonNull
	com.google.android.gms.tasks.Task<Intent> getLeaderboardIntent(
			@RecentlyNonNull
			String leaderboardId, int span, int leaderboardCollection);

	/**
	 * submitScore returns nothing, so the caller gets no outcome; the submitScoreImmediate
	 * overloads return a Task that carries an h0.l result.
	 */
	void submitScore(@RecentlyNonNull String leaderboardId, long score, 
			@RecentlyNonNull String metadata);

	void submitScore(@RecentlyNonNull String leaderboardId, long score);

	@RecentlyNonNull
	com.google.android.gms.tasks.Task<d.c.b.e.j.h0.l> submitScoreImmediate(@RecentlyNonNull String leaderboardId, long score);

	@RecentlyNonNull
	com.google.android.gms.tasks.Task<d.c.b.e.j.h0.l>
	submitScoreImmediate(@RecentlyNonNull String leaderboardId, long score, @RecentlyNonNull String scoreTag);

	@RecentlyNonNull com.google.android.gms.tasks.Task<b_2<a_2>>
	loadTopScores(
			@RecentlyNonNull
			String leaderboardId, int span, int leaderboardCollection,
			@IntRange(from = 1L, to = 25L) int num);

	@RecentlyNonNull com.google.android.gms.tasks.Task<b_2<a_2>>
	loadTopScores(@RecentlyNonNull
			String leaderboardId, int span, int leaderboardCollection,
			@IntRange(from = 1L, to = 25L) int num, 
			boolean forceReload);

	@RecentlyNonNull com.google.android.gms.tasks.Task<b_2<a_2>>
	loadPlayerCenteredScores(@RecentlyNonNull
			String leaderboardId, int span, int leaderboardCollection,
			@IntRange(from = 1L, to = 25L) int num);

	@RecentlyNonNull com.google.android.gms.tasks.Task<b_2<a_2>>
	loadPlayerCenteredScores(@RecentlyNonNull
			String leaderboardId, int span, int leaderboardCollection,
			@IntRange(from = 1L, to = 25L) int num, 
			boolean forceReload);

	@RecentlyNonNull com.google.android.gms.tasks.Task<b_2<d.c.b.e.j.h0.e_2>>
	loadCurrentPlayerLeaderboardScore(@RecentlyNonNull String leaderboardId, int span, int leaderboardCollection);

	@RecentlyNonNull com.google.android.gms.tasks.Task<b_2<d.c.b.e.j.h0.b_2>> loadLeaderboardMetadata(
			boolean forceReload);

	@RecentlyNonNull com.google.android.gms.tasks.Task<b_2<d.c.b.e.j.h0.a_2>> loadLeaderboardMetadata(
			@RecentlyNonNull String leaderboardId,
			boolean forceReload);

	@RecentlyNonNull
	com.google.android.gms.tasks.Task<b_2<a_2>>
	loadMoreScores(
			@RecentlyNonNull d.c.b.e.j.h0.f_2 scoreBuffer,
			@IntRange(from = 1L, to = 25L) int maxResults, 
			int pageDirection);
	
}
