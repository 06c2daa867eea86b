package app.manage.base;

import android.os.Parcelable;

/**
 * Stand-in for Play services' parcelable base contract: a Parcelable.
 */
public interface ParcelableSource extends Parcelable {
}
