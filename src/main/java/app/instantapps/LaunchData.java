/*
 * Carries the data for launching an app across a parcel in the safe-parcel format: an intent, a
 * package name, a label and a BitmapTeleporter. writeToParcel writes fields 2 to 5 under one
 * object header. LaunchDataCreator reads the same ids back and calls the constructor, which also
 * derives the bitmap. Field id 1 is reserved and is never written.
 */
package app.instantapps;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Data for launching an Instant App.
 */
@SafeParcelable.Class(creator = "LaunchDataCreator")
@SafeParcelable.Reserved(1)
public class LaunchData extends AbstractSafeParcelable {
    @RecentlyNonNull
    public static final Parcelable.Creator<LaunchData> CREATOR = new LaunchDataCreator();

    @SafeParcelable.Field(id = 2, getter = "getIntent")
    private final Intent intent;
    @SafeParcelable.Field(id = 3, getter = "getPackageName")
    private final String packageName;
    @SafeParcelable.Field(id = 4, getter = "getApplicationLabel")
    private final String applicationLabel;
    /**
     * The teleporter is written as field 5. The bitmap derived from it is not parcelled and is
     * rebuilt by the constructor when the object is read back.
     */
    @SafeParcelable.Field(id = 5)
    public final BitmapTeleporter bitmapTeleporter;
    @Nullable
    private final Bitmap bitmap;


    @SafeParcelable.Constructor
    public LaunchData(
            @SafeParcelable.Param(id = 2) @RecentlyNonNull Intent intent,
            @SafeParcelable.Param(id = 3) @RecentlyNonNull String packageName,
            @SafeParcelable.Param(id = 4) @RecentlyNonNull String applicationLabel,
            @SafeParcelable.Param(id = 5) @RecentlyNonNull BitmapTeleporter bitmapTeleporter) {
        this.intent = intent;
        this.packageName = packageName;
        this.applicationLabel = applicationLabel;
        this.bitmapTeleporter = bitmapTeleporter;
        // A null teleporter yields a null bitmap, so getBitmap may return null even though the
        // parameter is marked non-null.
        this.bitmap = bitmapTeleporter != null ? bitmapTeleporter.M2() : null;
    }

    @Override
    public void writeToParcel(@RecentlyNonNull Parcel out, int flags) {
        // start marks where the header's size slot sits. finishObjectHeader uses it to record the
        // object's length, which the reader's validateObjectHeader turns into the end position.
        int start = SafeParcelWriter.beginObjectHeader(out);
        // The false flag means a null value writes nothing for that field, and the creator then
        // leaves it null.
        SafeParcelWriter.writeParcelable(out, 2, this.getIntent(), flags, false);
        SafeParcelWriter.writeString(out, 3, this.getPackageName(), false);
        SafeParcelWriter.writeString(out, 4, this.getApplicationLabel(), false);
        SafeParcelWriter.writeParcelable(out, 5, this.bitmapTeleporter, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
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
