package com.google.android.gms.instantapps;

import android.content.Intent;
import android.os.Parcel;

import app.instantapps.InstantAppIntentDataCreator;

/**
 * Stand-in for Instant Apps' InstantAppIntentData: the intent to launch an instant app, a match
 * result and a package name, as fields 1 to 3 of a safe parcel.
 */
public final class InstantAppIntentData extends d.c.b.e.f.z.g0.a_2 {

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
        int start = d.c.b.e.f.z.g0.c_2.a(parcel);
        d.c.b.e.f.z.g0.c_2.S(parcel, 1, intent, flags, false);
        d.c.b.e.f.z.g0.c_2.writeInt(parcel, 2, matchResult);
        d.c.b.e.f.z.g0.c_2.Y(parcel, 3, packageName, false);
        d.c.b.e.f.z.g0.c_2.b(parcel, start);
    }
}
