package d.c.b.e.e.l.i;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Google Sign-In (GoogleSignIn) with one local player account. Nobody is signed in
 * at first; the result of the sign-in screen signs the local player in (d.c.b.e.e.l.a_2.f), which
 * is kept in the app's preferences until signOut.
 */
public final class a_2 {

    static final String PLAYER_ID = "local_player";
    static final String PLAYER_NAME = "Local Player";
    private static final String FILE = "sign_in_stand_in";
    private static final String SIGNED_IN = "signed_in";

    private a_2() {}

    /** getClient */
    public static c_2 c(Activity activity, GoogleSignInOptions options) {
        return new c_2(activity);
    }

    /** getLastSignedInAccount */
    public static GoogleSignInAccount e(Context context) {
        return preferences(context).getBoolean(SIGNED_IN, false)
                ? new GoogleSignInAccount(PLAYER_ID, PLAYER_NAME) : null;
    }

    /** The result of the sign-in screen: the local player signs in when it agreed. */
    public static e_2 fromResult(boolean agreed, Context context) {
        if (!agreed) return new e_2(null, new Status(12501, "Sign-in was cancelled"));
        setSignedIn(context, true);
        return new e_2(e(context), new Status(0, null));
    }

    static void setSignedIn(Context context, boolean signedIn) {
        preferences(context).edit().putBoolean(SIGNED_IN, signedIn).commit();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
