package app.instantapps;

import d.c.b.e.f.v.a_2;

/**
 * Stand-in for Instant Apps' API constant: the API the client is made for, built by
 * InstantAppsClientBuilder.
 */
public final class InstantAppsApi {

    public static final a_2<a_2.d_2.d_3> API = new a_2<>("InstantApps.API", new InstantAppsClientBuilder());

    private InstantAppsApi() {}
}
