package app.instantapps;

import android.os.Parcel;
import android.os.Parcelable;

import d.c.b.e.f.z.g0.b_2;

public final class LaunchSettingsCreator implements Parcelable.Creator<LaunchSettings> {
    public final LaunchSettings createFromParcel(Parcel parcel) {
        int origin = b_2.i0(parcel);

        // Every field id goes to h0, whatever O returns, so no field value is kept and each call
        // builds a fresh LaunchSettings.
        while (parcel.dataPosition() < origin) {
            int next = b_2.X(parcel);
            b_2.O(next);
            b_2.h0(parcel, next);
        }

        b_2.N(parcel, origin);
        return new LaunchSettings();
    }

    public final LaunchSettings[] newArray(int size) {
        return new LaunchSettings[size];
    }
}
