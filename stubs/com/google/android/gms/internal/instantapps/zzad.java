package com.google.android.gms.internal.instantapps;

import com.google.android.gms.common.api.Status;

import android.os.ParcelFileDescriptor;

import app.instantapps.CookieResult;
import app.instantapps.LaunchData;
import app.instantapps.LaunchDataResult;

import d.c.b.e.f.v.k;
import d.c.b.e.f.v.n;

/**
 * Stand-in for the Instant Apps API of Play services, answering as a device with instant apps
 * turned off: the calls succeed with no cookie and no launch data.
 */
public final class zzad {

    private static final Status SUCCESS = new Status(0, null);

    /** getInstantAppCookie */
    public n<CookieResult> zza(k apiClient) {
        CookieResult result = new CookieResult() {
            @Override
            public ParcelFileDescriptor getCookie() {
                return null;
            }

            @Override
            public Status getStatus() {
                return SUCCESS;
            }
        };
        return () -> result;
    }

    /** getInstantAppLaunchData */
    public n<LaunchDataResult> zzb(k apiClient, String packageName) {
        LaunchDataResult result = new LaunchDataResult() {
            @Override
            public LaunchData getLaunchData() {
                return null;
            }

            @Override
            public Status getStatus() {
                return SUCCESS;
            }
        };
        return () -> result;
    }
}
