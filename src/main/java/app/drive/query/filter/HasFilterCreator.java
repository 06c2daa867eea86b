/*
 * Reads a HasFilter from a safe parcel. Field 1 becomes its MetadataBundle, and every other id is
 * skipped.
 */
package app.drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class HasFilterCreator implements Parcelable.Creator<HasFilter> {

	@Override
	public final HasFilter createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);

		// Stays null if field 1 never appears.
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

		// Throws unless the read position sits exactly at the object's end.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new HasFilter(bundle);
	}

	@Override
	public final HasFilter[] newArray(int size) {
		return new HasFilter[size];
	}

}
