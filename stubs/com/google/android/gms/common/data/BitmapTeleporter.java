package com.google.android.gms.common.data;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Play services' BitmapTeleporter: carries a bitmap through a Parcel.
 */
public final class BitmapTeleporter implements Parcelable {

    private final Bitmap bitmap;

    public BitmapTeleporter(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The bitmap carried. */
    public Bitmap M2() {
        return bitmap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the bitmap itself into the Parcel, whereas Play services' BitmapTeleporter sends
        // the pixels through a file descriptor.
        parcel.writeParcelable(bitmap, flags);
    }

    public static final Creator<BitmapTeleporter> CREATOR = new Creator<BitmapTeleporter>() {
        @Override
        public BitmapTeleporter createFromParcel(Parcel parcel) {
            return new BitmapTeleporter(parcel.readParcelable(Bitmap.class.getClassLoader()));
        }

        @Override
        public BitmapTeleporter[] newArray(int size) {
            return new BitmapTeleporter[size];
        }
    };
}
