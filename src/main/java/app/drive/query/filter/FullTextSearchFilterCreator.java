/*
 * Reads a FullTextSearchFilter from a safe parcel, taking field 1 as the text and skipping any
 * other id.
 */
package app.drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FullTextSearchFilterCreator implements Parcelable.Creator<FullTextSearchFilter> {

	@Override
	public final FullTextSearchFilter createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);

		// Remains null when field 1 is absent, and the constructor stores it unchanged.
		String text = null;

		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);

			switch (SafeParcelReader.getFieldId(header)) {

				case 1:
					text = SafeParcelReader.createString(parcel, header);
					break;

				default:
					SafeParcelReader.skipUnknownField(parcel, header);
					break;

			}
		}

		// Throws if the fields did not end exactly at the object's end.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new FullTextSearchFilter(text);
	}

	@Override
	public final FullTextSearchFilter[] newArray(int size) {
		return new FullTextSearchFilter[size];
	}

}
