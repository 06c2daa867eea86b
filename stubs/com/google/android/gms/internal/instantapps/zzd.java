package com.google.android.gms.internal.instantapps;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Instant Apps' status callback: hears a status and a yes/no answer.
 */
public abstract class zzd {
    public abstract void zzb(Status status, boolean answer);
}
