/*
 * Parcels only its Bundle, written and read back whole.
 */
package com.google.android.gms.internal.games;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Play Games' popup location info: a bundle of where popups show, sent over binder.
 */
public final class zzfi implements Parcelable {

    private final Bundle info;

    public zzfi(Bundle info) {
        this.info = info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(info);
    }

    public static final Creator<zzfi> CREATOR = new Creator<zzfi>() {
        @Override
        public zzfi createFromParcel(Parcel parcel) {
            return new zzfi(parcel.readBundle(zzfi.class.getClassLoader()));
        }

        @Override
        public zzfi[] newArray(int size) {
            return new zzfi[size];
        }
    };
}
