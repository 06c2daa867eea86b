package app.instantapps;

import androidx.annotation.Nullable;

import d.c.b.e.f.v.t;

/**
 * Result of retrieving the LaunchData.
 */
public interface LaunchDataResult extends t{

    /**
     * The launch data, if any.
    */
    @Nullable
    LaunchData getLaunchData();
}
