package d.c.b.e.e.l.i;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google Sign-In's client (see a_2).
 */
public final class c_2 {

    /** The action of the sign-in screen's Intent. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    private static final int SIGN_IN_REQUIRED = 4;

    private final Activity activity;

    c_2(Activity activity) {
        this.activity = activity;
    }

    /** getSignInIntent */
    public Intent a() {
        return new Intent(ACTION_SIGN_IN).setPackage("com.google.android.gms");
    }

    /** silentSignIn: the account when the local player is signed in, else SIGN_IN_REQUIRED */
    public Task<GoogleSignInAccount> c() {
        GoogleSignInAccount account = a_2.e(activity);
        return account != null ? Tasks.forResult(account)
                : Tasks.forException(new ApiException(new Status(SIGN_IN_REQUIRED, "Sign-in required")));
    }

    public Task<Void> signOut() {
        a_2.setSignedIn(activity, false);
        return Tasks.forResult(null);
    }
}
