package com.google.android.gms.internal.instantapps;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Status;

import d.c.b.e.f.v.a_2;
import d.c.b.e.f.v.k;

/**
 * Stand-in for the Instant Apps client of Play services. Play services can't be had here, so its
 * service answers as a device with instant apps turned off.
 */
public final class zzae implements a_2.f_2 {

    private final zzs service = callback -> callback.zzb(new Status(0, null), false);

    public zzae(Context context, Looper looper, k.b_2 callbacks, k.c_2 failedListener) {
    }

    public zzs getService() {
        return service;
    }
}
