package com.google.android.gms.internal.instantapps;

import android.os.RemoteException;

/**
 * Stand-in for the Instant Apps service's binder interface, with the call the client makes.
 */
public interface zzs {
    /** Answers whether instant apps are enabled on the device. */
    void zzc(zzd callback) throws RemoteException;
}
