/*
 * Rebuilds a NotFilter from a parcel. Field 1 is read as a FilterHolder and other ids are skipped;
 * if it is absent the filter is built around null.
 */
package app.drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.FilterHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class NotFilterCreator implements Parcelable.Creator<NotFilter> {

	@Override
	public final NotFilter createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);
		FilterHolder filter = null;
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);
			// An unknown id is stepped over so the next header is read from the right place.
			if (SafeParcelReader.getFieldId(header) == 1) filter = SafeParcelReader.createParcelable(parcel, header, FilterHolder.CREATOR);
			else SafeParcelReader.skipUnknownField(parcel, header);
		}
		// Throws if reading did not end exactly at the object's recorded end.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new NotFilter(filter);
	}

	@Override
	public final NotFilter[] newArray(int size) {
		return new NotFilter[size];
	}
}
