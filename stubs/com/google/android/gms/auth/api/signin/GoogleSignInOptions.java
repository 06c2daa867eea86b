package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google Sign-In's options, built with a_2 from the games default g.
 */
public final class GoogleSignInOptions {

    /** DEFAULT_GAMES_SIGN_IN */
    public static final GoogleSignInOptions g = new GoogleSignInOptions();

    private GoogleSignInOptions() {}

    public static final class a_2 {
        public a_2(GoogleSignInOptions options) {}

        /** build */
        public GoogleSignInOptions b() {
            return g;
        }
    }
}
