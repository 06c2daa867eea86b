package app.instantapps;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Result;

/**
 * Result of retrieving the LaunchData.
 */
public interface LaunchDataResult extends Result {

    /**
     * The launch data, if any.
    */
    @Nullable
    LaunchData getLaunchData();
}
