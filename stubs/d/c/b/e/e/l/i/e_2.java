package d.c.b.e.e.l.i;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Google Sign-In's result: success with the account, or a failure status.
 */
public final class e_2 {

    private final GoogleSignInAccount account;
    private final Status status;

    e_2(GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }

    /** isSuccess */
    public boolean b() {
        return account != null;
    }

    /** getSignInAccount */
    public GoogleSignInAccount a() {
        return account;
    }

    public Status getStatus() {
        return status;
    }
}
