package app.instantapps;

import android.os.ParcelFileDescriptor;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Result;

/**
 * Result of retrieving the cookie.
 */
public interface CookieResult extends Result {

    /**
     * The cookie file descriptor, if one exists.
     */
    @Nullable
    ParcelFileDescriptor getCookie();
}
