package app.drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public final class ComparisonFilterCreator implements Parcelable.Creator<ComparisonFilter> {

	@Override
	public final ComparisonFilter createFromParcel(Parcel parcel) {
		int start = d.c.b.e.f.z.g0.b_2.i0(parcel);

		// Each stays null when its id never appears in the parcel.
		FilterOperator operator = null;
		MetadataBundle bundle = null;

		while (parcel.dataPosition() < start) {
			int header = d.c.b.e.f.z.g0.b_2.X(parcel);

			switch (d.c.b.e.f.z.g0.b_2.O(header)) {

				// A repeated id overwrites the earlier value, so the last one read wins.
				case 1:
					operator = d.c.b.e.f.z.g0.b_2.C(parcel, header, FilterOperator.CREATOR);
					break;

				case 2:
					bundle = d.c.b.e.f.z.g0.b_2.C(parcel, header, MetadataBundle.CREATOR);
					break;

				default:
					d.c.b.e.f.z.g0.b_2.h0(parcel, header);
					break;

			}
		}

		d.c.b.e.f.z.g0.b_2.N(parcel, start);
		// The constructor checks the bundle's field count, so a bundle without exactly one field
		// throws here.
		return new ComparisonFilter(operator, bundle);
	}

	@Override
	public final ComparisonFilter[] newArray(int size) {
		return new ComparisonFilter[size];
	}

}
