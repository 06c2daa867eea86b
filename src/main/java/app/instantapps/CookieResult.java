package app.instantapps;

import android.os.ParcelFileDescriptor;

import c.b.l0;

import d.c.b.e.f.v.t;

/**
 * Result of retrieving the cookie.
 */
public interface CookieResult extends t {

    /**
     * The cookie file descriptor, if one exists.
     */
    @l0
    ParcelFileDescriptor getCookie();
}
