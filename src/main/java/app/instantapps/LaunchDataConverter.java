/*
 * Turns a result into its LaunchData for the client's getLaunchData task. The result must be a
 * LaunchDataResult, and a null launch data fails checkNotNull with a NullPointerException.
 */
package app.instantapps;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.Preconditions;

import d.c.b.e.f.z.w;

public final class LaunchDataConverter implements w.a_2 {

    public static final LaunchDataConverter INSTANCE = new LaunchDataConverter();

    private LaunchDataConverter(){}

    public final Object a(Result result) {
        return (LaunchData) Preconditions.checkNotNull(((LaunchDataResult) result).getLaunchData());
    }
}
