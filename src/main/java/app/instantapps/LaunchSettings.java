package app.instantapps;

import android.os.Parcel;
import android.os.Parcelable;

import d.c.b.e.f.z.g0.d_2;

/**
 * Configuration options for launching an Instant App.
 */
@Deprecated
@d_2.a_2(creator = "LaunchSettingsCreator")
@d_2.f_2(1)
public final class LaunchSettings extends d.c.b.e.f.z.g0.a_2 {

    @d_2.b_2
    public LaunchSettings() {
    }

    public static final Parcelable.Creator<LaunchSettings> CREATOR = new LaunchSettingsCreator();

    /**
     * Writes an empty field block; LaunchSettingsCreator keeps no field and always returns a new
     * instance.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int origin = d.c.b.e.f.z.g0.c_2.a(out);
        d.c.b.e.f.z.g0.c_2.b(out, origin);
    }
}
