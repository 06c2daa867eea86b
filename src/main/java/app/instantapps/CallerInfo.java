package app.instantapps;

import android.content.ComponentName;

import androidx.annotation.RecentlyNullable;

/**
 * Information about the calling package and activity.
 */
public interface CallerInfo {

    /**
     * Either value may be null, so callers check before use.
     */
    @RecentlyNullable
    String getCallingPackage();

    @RecentlyNullable
    ComponentName getCallingActivity();

}
