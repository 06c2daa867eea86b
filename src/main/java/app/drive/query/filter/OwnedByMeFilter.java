/*
 * Carries no data. It parcels an object with no fields, and accept calls visitOwnedByMe, so what
 * the filter means is decided by the visitor.
 */
package app.drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "OwnedByMeFilterCreator")
@SafeParcelable.Reserved(1000)
public final class OwnedByMeFilter extends AbstractFilter {

	public static final Parcelable.Creator<OwnedByMeFilter> CREATOR = new OwnedByMeFilterCreator();

	@SafeParcelable.Constructor
	public OwnedByMeFilter() {}

	@Override
	public final <F> F accept(FilterVisitor<F> visitor) {
		return visitor.visitOwnedByMe();
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int header = SafeParcelWriter.beginObjectHeader(parcel);

		// Only the header is written, so the parcelled object is empty.
		SafeParcelWriter.finishObjectHeader(parcel, header);
	}

}
