/*
 * Base for SafeParcelable types whose final describeContents reports no special parcel contents,
 * such as file descriptors.
 */
package app.manage.base;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public abstract class ParcelableBase
  implements SafeParcelable {
  @Override
  public final int describeContents() {
    return 0;
  }
}
