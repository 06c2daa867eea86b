package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google Sign-In's account: the local player (see d.c.b.e.e.l.i.a_2).
 */
public final class GoogleSignInAccount {

    private final String id;
    private final String displayName;

    public GoogleSignInAccount(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }
}
