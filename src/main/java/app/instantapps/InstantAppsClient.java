package app.instantapps;

import android.app.Activity;
import android.content.Context;
import android.os.ParcelFileDescriptor;

import androidx.annotation.RecentlyNonNull;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.instantapps.zzad;
import com.google.android.gms.tasks.Task;

import d.c.b.e.f.v.j;
import d.c.b.e.f.v.z.a0;
import d.c.b.e.f.z.w;

/**
 * Client for querying Instant Apps.
 */
public class InstantAppsClient extends j<d.c.b.e.f.v.a_2.d_2.d_3> {

    /**
     * Zero flag value, for calls that take flags but need none of them.
     */
    public final static int NO_FLAGS = 0;

    /**
     * Each client instance owns its own zzad; getCookie and getLaunchData both go through it.
     */
    private final zzad client;

    public InstantAppsClient(@RecentlyNonNull Context context) {
        super(context, InstantAppsApi.API, d.c.b.e.f.v.a_2.d_2.W, j.a_2.a);
        client = new zzad();
    }

    public InstantAppsClient(@RecentlyNonNull Activity activity) {
        super(activity, InstantAppsApi.API, d.c.b.e.f.v.a_2.d_2.W, j.a_2.a);

        client = new zzad();
    }


    /**
     * Checks if the application that is currently running is an Instant App.
     *
     * @return a Task with a Boolean value;
     * <code>true</code> if this Application is an Instant App, <code>false</code> otherwise.
     */
    public @NonNull
    Task<Boolean> isInstantApp() {

        // The request is tied to the deviceEnabledApi feature, and RequestAcceptor receives the
        // connected zzae and completes the returned task.
        return doRead(
                a0.builder()
                        .b(new RequestAcceptor(this))
                        .e(Features.deviceEnabledApi)
                        .f(4805)
                        .a()
        );
    }



    /**
     * Gets the cookie of the application that is currently running.
     *
     * @return a Task with the ParcelFileDescriptor of the cookie.
     */
    public @NonNull
    Task<ParcelFileDescriptor> getCookie() {
        // The raw result passes through ParcelFileDescriptorConverter, which casts it to
        // CookieResult before taking the cookie.
        return w.b(this.client.zza(this.asGoogleApiClient()), ParcelFileDescriptorConverter.INSTANCE);
    }

    /**
     * Retrieves the launch data for the application denoted by the packageName.
     *
     * @param packageName The package name of the application.
     * @return Task that contains the LaunchData for the application.
     */
    public final @RecentlyNonNull
    Task<LaunchData> getLaunchData(@RecentlyNonNull String packageName) {
        // Same pattern as getCookie, with LaunchDataConverter casting the result to
        // LaunchDataResult.
        return w.b(this.client.zzb(this.asGoogleApiClient(), packageName), LaunchDataConverter.INSTANCE);
    }

}
