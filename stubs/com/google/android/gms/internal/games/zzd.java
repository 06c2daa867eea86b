package com.google.android.gms.internal.games;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Play Games' parcel helper: a Parcelable behind a presence flag.
 */
public final class zzd {

    private zzd() {}

    public static void zzb(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
