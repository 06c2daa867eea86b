package com.google.android.gms.instantapps;

import android.content.Intent;
import android.os.Parcel;

import app.instantapps.InstantAppIntentDataCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for Instant Apps' InstantAppIntentData: the intent to launch an instant app, a match
 * result and a package name, as fields 1 to 3 of a safe parcel.
 */
public final class InstantAppIntentData extends AbstractSafeParcelable {

    public static final InstantAppIntentDataCreator CREATOR = new InstantAppIntentDataCreator();

    private final Intent intent;
    private final int matchResult;
    private final String packageName;

    public InstantAppIntentData(Intent intent, int matchResult, String packageName) {
        this.intent = intent;
        this.matchResult = matchResult;
        this.packageName = packageName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, intent, flags, false);
        SafeParcelWriter.writeInt(parcel, 2, matchResult);
        SafeParcelWriter.writeString(parcel, 3, packageName, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
