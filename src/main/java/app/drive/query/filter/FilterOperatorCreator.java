/*
 * Rebuilds a FilterOperator from a parcel. Field 1 is the tag and other ids are skipped, so a
 * parcel without field 1 gives an operator whose tag is null.
 */
package app.drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FilterOperatorCreator implements Parcelable.Creator<FilterOperator> {

	@Override
	public final FilterOperator createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);
		String tag = null;
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);
			// An unknown id is stepped over so reading stays aligned with the next header.
			if (SafeParcelReader.getFieldId(header) == 1) tag = SafeParcelReader.createString(parcel, header);
			else SafeParcelReader.skipUnknownField(parcel, header);
		}
		// Throws if reading did not end exactly at the object's recorded end.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new FilterOperator(tag);
	}

	@Override
	public final FilterOperator[] newArray(int size) {
		return new FilterOperator[size];
	}
}
