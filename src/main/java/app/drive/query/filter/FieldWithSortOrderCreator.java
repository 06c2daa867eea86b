/*
 * Reconstructs a FieldWithSortOrder from a safe parcel. Field 1 is read as the name and field 2 as
 * the direction, and unknown ids are skipped.
 */
package app.drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FieldWithSortOrderCreator implements Parcelable.Creator<FieldWithSortOrder> {

	@Override
	public final FieldWithSortOrder createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);

		String fieldName = null;
		// Defaults to false, so a parcel without field 2 yields a descending (DESC) order.
		boolean ascending = false;

		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);

			switch (SafeParcelReader.getFieldId(header)) {

				case 1:
					fieldName = SafeParcelReader.createString(parcel, header);
					break;

				case 2:
					ascending = SafeParcelReader.readBoolean(parcel, header);
					break;

				default:
					SafeParcelReader.skipUnknownField(parcel, header);
					break;

			}
		}

		// Throws if the loop stopped anywhere but the object's end.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new FieldWithSortOrder(fieldName, ascending);
	}

	@Override
	public final FieldWithSortOrder[] newArray(int size) {
		return new FieldWithSortOrder[size];
	}

}
