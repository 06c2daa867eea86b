package app.instantapps;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.data.BitmapTeleporter;

import d.c.b.e.f.z.g0.d_2;

/**
 * Data for launching an Instant App.
 */
@d_2.a_2(creator = "LaunchDataCreator")
@d_2.f_2(1)
public class LaunchData extends d.c.b.e.f.z.g0.a_2 {
    /**
     * CREATOR and writeToParcel must agree: the ids 2 to 5 written here are exactly the cases
     * LaunchDataCreator reads.
     */
    @RecentlyNonNull
    public static final Parcelable.Creator<LaunchData> CREATOR = new LaunchDataCreator();

    @d_2.c_2(id = 2, getter = "getIntent")
    private final Intent intent;
    @d_2.c_2(id = 3, getter = "getPackageName")
    private final String packageName;
    @d_2.c_2(id = 4, getter = "getApplicationLabel")
    private final String applicationLabel;
    @d_2.c_2(id = 5)
    public final BitmapTeleporter bitmapTeleporter;
    /**
     * Derived in the constructor from bitmapTeleporter and never written to the parcel, so each
     * read rebuilds it.
     */
    @Nullable
    private final Bitmap bitmap;


    @d_2.b_2
    public LaunchData(
            @d_2.e_2(id = 2) @RecentlyNonNull Intent intent,
            @d_2.e_2(id = 3) @RecentlyNonNull String packageName,
            @d_2.e_2(id = 4) @RecentlyNonNull String applicationLabel,
            @d_2.e_2(id = 5) @RecentlyNonNull BitmapTeleporter bitmapTeleporter) {
        this.intent = intent;
        this.packageName = packageName;
        this.applicationLabel = applicationLabel;
        this.bitmapTeleporter = bitmapTeleporter;
        // LaunchDataCreator also calls this constructor and passes null for any field missing from
        // the parcel, so a null teleporter is allowed and leaves bitmap null.
        this.bitmap = bitmapTeleporter != null ? bitmapTeleporter.M2() : null;
    }

    @Override
    public void writeToParcel(@RecentlyNonNull Parcel out, int flags) {
        int start = d.c.b.e.f.z.g0.c_2.a(out);
        d.c.b.e.f.z.g0.c_2.S(out, 2, this.getIntent(), flags, false);
        d.c.b.e.f.z.g0.c_2.Y(out, 3, this.getPackageName(), false);
        d.c.b.e.f.z.g0.c_2.Y(out, 4, this.getApplicationLabel(), false);
        // Id 5 is written from the public field itself, not through a getter.
        d.c.b.e.f.z.g0.c_2.S(out, 5, this.bitmapTeleporter, flags, false);
        d.c.b.e.f.z.g0.c_2.b(out, start);
    }

    /**
     * Returns the bitmap carried by the teleporter, if any.
     */
    @RecentlyNullable
    public Bitmap getBitmap() {
        return this.bitmap;
    }

    /**
     * Returns the application label.
     */
    @RecentlyNullable
    public String getApplicationLabel(){
        // Nullable because a parcel without id 4 leaves this null, despite the constructor's
        // non-null annotation.
        return this.applicationLabel;
    }

    /**
     * Returns the intent that will be used to launch this application
     */
    @RecentlyNullable
    public Intent getIntent(){
        return this.intent;
    }

    /**
     * Returns the package name of the application that will be launched.
     */
    @RecentlyNullable
    public String getPackageName() {
        return this.packageName;
    }


}
