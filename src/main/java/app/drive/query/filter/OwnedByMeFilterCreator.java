/*
 * Reads an OwnedByMeFilter from a safe parcel. The filter has no fields, so every field found is
 * skipped and a new empty filter is returned.
 */
package app.drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class OwnedByMeFilterCreator implements Parcelable.Creator<OwnedByMeFilter> {

	@Override
	public final OwnedByMeFilter createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);

		// The loop still steps over any fields present, so that ensureAtEnd finds the position at
		// the object's end.
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);

			switch (SafeParcelReader.getFieldId(header)) {

				default:
					SafeParcelReader.skipUnknownField(parcel, header);
					break;

			}
		}

		SafeParcelReader.ensureAtEnd(parcel, end);
		return new OwnedByMeFilter();
	}

	@Override
	public final OwnedByMeFilter[] newArray(int size) {
		return new OwnedByMeFilter[size];
	}

}
