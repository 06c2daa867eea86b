/*
 * A parcelable settings object with no fields. writeToParcel emits only an empty object header,
 * and LaunchSettingsCreator skips whatever fields it finds and returns a new instance.
 */
package app.instantapps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Configuration options for launching an Instant App.
 */
@Deprecated
@SafeParcelable.Class(creator = "LaunchSettingsCreator")
@SafeParcelable.Reserved(1)
public final class LaunchSettings extends AbstractSafeParcelable {

    @SafeParcelable.Constructor
    public LaunchSettings() {
    }

    public static final Parcelable.Creator<LaunchSettings> CREATOR = new LaunchSettingsCreator();

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The header is still written so that the reader can find where this empty object ends.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
