package app.drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public final class FieldOnlyFilterCreator implements Parcelable.Creator<FieldOnlyFilter> {

	@Override
	public final FieldOnlyFilter createFromParcel(Parcel parcel) {
		int start = d.c.b.e.f.z.g0.b_2.i0(parcel);

		// Stays null if no id 1 entry is read.
		MetadataBundle bundle = null;

		while (parcel.dataPosition() < start) {
			int header = d.c.b.e.f.z.g0.b_2.X(parcel);

			switch (d.c.b.e.f.z.g0.b_2.O(header)) {

				case 1:
					bundle = d.c.b.e.f.z.g0.b_2.C(parcel, header, MetadataBundle.CREATOR);
					break;

				// Ids other than 1 are not stored, so a field added to
				// FieldOnlyFilter.writeToParcel needs a case here too.
				default:
					d.c.b.e.f.z.g0.b_2.h0(parcel, header);
					break;

			}
		}

		d.c.b.e.f.z.g0.b_2.N(parcel, start);
		return new FieldOnlyFilter(bundle);
	}

	@Override
	public final FieldOnlyFilter[] newArray(int size) {
		return new FieldOnlyFilter[size];
	}

}
