/*
 * Reads an InFilter from a safe parcel. Field 1 becomes its MetadataBundle, and other ids are
 * skipped.
 */
package app.drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class InFilterCreator implements Parcelable.Creator<InFilter> {

	@Override
	public final InFilter createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);

		// Remains null when the parcel has no field 1.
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

		// Throws unless reading ended exactly at the object's end position.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new InFilter(bundle);
	}

	@Override
	public final InFilter[] newArray(int size) {
		return new InFilter[size];
	}

}
