package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Play Billing's logging helper.
 */
public final class zza {

    private zza() {}

    /** Logs a message. */
    public static void zza(String tag, String message) {
        Log.v(tag, message);
    }

    /** Logs a warning. */
    public static void zzb(String tag, String message) {
        Log.w(tag, message);
    }

    /** The debug message a result bundle carries, or "" without one. */
    public static String zze(Bundle bundle, String tag) {
        if (bundle == null) return "";
        Object message = bundle.get("DEBUG_MESSAGE");
        return message == null ? "" : message.toString();
    }
}
