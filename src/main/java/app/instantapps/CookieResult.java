package app.instantapps;

import android.os.ParcelFileDescriptor;

import androidx.annotation.Nullable;

import d.c.b.e.f.v.t;

/**
 * Result of retrieving the cookie.
 */
public interface CookieResult extends t {

    /**
     * The cookie file descriptor, if one exists.
     */
    @Nullable
    ParcelFileDescriptor getCookie();
}
