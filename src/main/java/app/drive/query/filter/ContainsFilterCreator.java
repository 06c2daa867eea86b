/*
 * Rebuilds a ContainsFilter from a parcel. It reads field headers until the object's end, takes id
 * 1 as the MetadataBundle, steps over any other id, then checks that reading stopped exactly at
 * the end.
 */
package app.drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ContainsFilterCreator implements Parcelable.Creator<ContainsFilter> {

	@Override
	public final ContainsFilter createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);
		MetadataBundle bundle = null;
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);
			// If no field 1 is present, bundle stays null and is passed as null to the
			// constructor.
			if (SafeParcelReader.getFieldId(header) == 1) bundle = SafeParcelReader.createParcelable(parcel, header, MetadataBundle.CREATOR);
			else SafeParcelReader.skipUnknownField(parcel, header);
		}
		// Throws if the fields read did not end exactly at the object's recorded end.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new ContainsFilter(bundle);
	}

	@Override
	public final ContainsFilter[] newArray(int size) {
		return new ContainsFilter[size];
	}
}
