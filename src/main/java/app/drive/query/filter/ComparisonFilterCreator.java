/*
 * Rebuilds a ComparisonFilter from a safe-parcel object. Field 1 is read as a FilterOperator and
 * field 2 as a MetadataBundle, and any other field id is skipped.
 */
package app.drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ComparisonFilterCreator implements Parcelable.Creator<ComparisonFilter> {

	@Override
	public final ComparisonFilter createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);

		// Both stay null when their field id is absent, and are handed to the constructor as they
		// are.
		FilterOperator operator = null;
		MetadataBundle bundle = null;

		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);

			switch (SafeParcelReader.getFieldId(header)) {

				case 1:
					operator = SafeParcelReader.createParcelable(parcel, header, FilterOperator.CREATOR);
					break;

				case 2:
					// If an id repeats, the later occurrence overwrites the earlier one.
					bundle = SafeParcelReader.createParcelable(parcel, header, MetadataBundle.CREATOR);
					break;

				default:
					SafeParcelReader.skipUnknownField(parcel, header);
					break;

			}
		}

		// Throws unless reading stopped exactly at the object's end position.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new ComparisonFilter(operator, bundle);
	}

	@Override
	public final ComparisonFilter[] newArray(int size) {
		return new ComparisonFilter[size];
	}

}
