package app.drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

public final class FullTextSearchFilterCreator implements Parcelable.Creator<FullTextSearchFilter> {

	@Override
	public final FullTextSearchFilter createFromParcel(Parcel parcel) {
		int start = d.c.b.e.f.z.g0.b_2.i0(parcel);

		// Stays null when no id 1 entry is present, and the filter is built with that null.
		String text = null;

		while (parcel.dataPosition() < start) {
			int header = d.c.b.e.f.z.g0.b_2.X(parcel);

			switch (d.c.b.e.f.z.g0.b_2.O(header)) {

				case 1:
					text = d.c.b.e.f.z.g0.b_2.G(parcel, header);
					break;

				// Other ids are not kept.
				default:
					d.c.b.e.f.z.g0.b_2.h0(parcel, header);
					break;

			}
		}

		d.c.b.e.f.z.g0.b_2.N(parcel, start);
		return new FullTextSearchFilter(text);
	}

	@Override
	public final FullTextSearchFilter[] newArray(int size) {
		return new FullTextSearchFilter[size];
	}

}
