package d.c.b.e.j;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.PlayerEntity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

/**
 * Stand-in for Play Games (Games): its clients for a signed-in account keep the player's best
 * score per leaderboard (the lowest, as the app's leaderboards are times) and the unlocked
 * achievements in the app's preferences; no server is reached.
 */
public final class i_2 {

    /** The action of the leaderboard screen's Intent, and its extra naming the leaderboard. */
    public static final String ACTION_SHOW_LEADERBOARD =
            "com.google.android.gms.games.VIEW_LEADERBOARD_SCORES";
    public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

    /** The scope the games client builder implies. */
    public static final String f = "https://www.googleapis.com/auth/games_lite";

    private i_2() {}

    /** The games client builder: the scopes a sign-in for the games API implies. */
    public abstract static class c_2 {
        protected c_2(Object options) {}

        public abstract List getImpliedScopes(Object requestConfiguration);
    }

    /** A call on the games API, run on a client. */
    public abstract static class e_2 {
        private final d.c.b.e.f.v.k apiClient;

        protected e_2(d.c.b.e.f.v.k apiClient, Object api) {
            this.apiClient = apiClient;
        }

        public abstract void doExecute(d.c.b.e.f.v.a_2.b_2 client) throws android.os.RemoteException;
    }

    /** getLeaderboardsClient */
    public static q r(Activity activity, GoogleSignInAccount account) {
        return new Leaderboards(store(activity, account));
    }

    /** getAchievementsClient */
    public static Achievements a(Activity activity, GoogleSignInAccount account) {
        return new Achievements(store(activity, account));
    }

    /** getPlayersClient */
    public static a0 z(Activity activity, GoogleSignInAccount account) {
        // Resolves at once to a player made from the account's id and display name, whereas Play
        // Games loads the current player from its service.
        return () -> Tasks.forResult(new PlayerEntity(account.getId(), account.getDisplayName()));
    }

    private static SharedPreferences store(Context context, GoogleSignInAccount account) {
        return context.getApplicationContext().getSharedPreferences(
                "games_stand_in_" + account.getId(), Context.MODE_PRIVATE);
    }

    /** The achievements client. */
    public static final class Achievements {

        private final SharedPreferences store;

        private Achievements(SharedPreferences store) {
            this.store = store;
        }

        public void unlock(String achievementId) {
            // Stored only in this account's preferences; nothing reaches a games service.
            store.edit().putBoolean("achievement_" + achievementId, true).commit();
        }
    }

    private static final class Leaderboards implements q {

        private final SharedPreferences store;

        private Leaderboards(SharedPreferences store) {
            this.store = store;
        }

        @Override
        public Task<Intent> getLeaderboardIntent(String leaderboardId) {
            // Resolves at once with a locally built Intent, whereas Play Games asks its service
            // for the leaderboard screen's Intent.
            return Tasks.forResult(new Intent(ACTION_SHOW_LEADERBOARD)
                    .putExtra(EXTRA_LEADERBOARD_ID, leaderboardId));
        }

        @Override
        public void submitScore(String leaderboardId, long score) {
            String key = "best_" + leaderboardId;
            if (!store.contains(key) || score < store.getLong(key, 0)) {
                store.edit().putLong(key, score).commit();
            }
        }

        // What the app doesn't call is not served here.
        @Override public Task<Intent> getAllLeaderboardsIntent() { return none(); }
        @Override public Task<Intent> getLeaderboardIntent(String id, int span) { return none(); }
        @Override public Task<Intent> getLeaderboardIntent(String id, int span, int collection) { return none(); }
        /**
         * The metadata is dropped, whereas Play Games keeps it as the score's tag.
         */
        @Override public void submitScore(String id, long score, String metadata) { submitScore(id, score); }
        @Override public Task<d.c.b.e.j.h0.l> submitScoreImmediate(String id, long score) { return none(); }
        @Override public Task<d.c.b.e.j.h0.l> submitScoreImmediate(String id, long score, String tag) { return none(); }
        @Override public Task<b_2<a_2>> loadTopScores(String id, int span, int collection, int num) { return none(); }
        @Override public Task<b_2<a_2>> loadTopScores(String id, int span, int collection, int num, boolean reload) { return none(); }
        @Override public Task<b_2<a_2>> loadPlayerCenteredScores(String id, int span, int collection, int num) { return none(); }
        @Override public Task<b_2<a_2>> loadPlayerCenteredScores(String id, int span, int collection, int num, boolean reload) { return none(); }
        @Override public Task<b_2<d.c.b.e.j.h0.e_2>> loadCurrentPlayerLeaderboardScore(String id, int span, int collection) { return none(); }
        @Override public Task<b_2<d.c.b.e.j.h0.b_2>> loadLeaderboardMetadata(boolean reload) { return none(); }
        @Override public Task<b_2<d.c.b.e.j.h0.a_2>> loadLeaderboardMetadata(String id, boolean reload) { return none(); }
        @Override public Task<b_2<a_2>> loadMoreScores(d.c.b.e.j.h0.f_2 buffer, int max, int direction) { return none(); }

        private static <T> Task<T> none() {
            // Every call routed here fails its task, whereas Play Games would load or send the
            // data through its service.
            return Tasks.forException(new UnsupportedOperationException("not served by the stand-in"));
        }
    }
}
