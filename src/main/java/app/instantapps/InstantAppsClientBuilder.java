/*
 * Supplies the client factory for the Instant Apps API. buildClient builds a zzae from the
 * context, looper and the two connection callbacks, and the client settings are not passed on.
 */
package app.instantapps;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.internal.instantapps.zzae;

import d.c.b.e.f.v.a_2;
import d.c.b.e.f.v.k;
import d.c.b.e.f.z.g_2;

/**
 * Builds the Instant Apps client.
 */
public final class InstantAppsClientBuilder extends a_2.a_3 {

    @Override
    public a_2.f_2 buildClient(Context context, Looper looper, g_2 clientSettings, Object options, k.b_2 connectionCallbacks, k.c_2 connectionFailedListener) {
        // A non-null options object of another type throws ClassCastException here.
        a_2.d_2.d_3 instantAppOpts = (a_2.d_2.d_3) options;
        return new zzae(context, looper, connectionCallbacks, connectionFailedListener);
    }


}
