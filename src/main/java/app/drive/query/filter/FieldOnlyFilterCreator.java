/*
 * Reads a FieldOnlyFilter back from a safe parcel. Field id 1 becomes the MetadataBundle, other
 * ids are skipped, and the filter is built from whatever bundle was read.
 */
package app.drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FieldOnlyFilterCreator implements Parcelable.Creator<FieldOnlyFilter> {

	@Override
	public final FieldOnlyFilter createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);

		// Stays null if the parcel carries no field 1.
		MetadataBundle bundle = null;

		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);

			switch (SafeParcelReader.getFieldId(header)) {

				case 1:
					bundle = SafeParcelReader.createParcelable(parcel, header, MetadataBundle.CREATOR);
					break;

				default:
					SafeParcelReader.skipUnknownField(parcel, header);
					break;

			}
		}

		// Throws if the read position did not end exactly at the object's end.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new FieldOnlyFilter(bundle);
	}

	@Override
	public final FieldOnlyFilter[] newArray(int size) {
		return new FieldOnlyFilter[size];
	}

}
