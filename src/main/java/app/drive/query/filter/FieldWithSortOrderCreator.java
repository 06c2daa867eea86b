package app.drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

public final class FieldWithSortOrderCreator implements Parcelable.Creator<FieldWithSortOrder> {

	@Override
	public final FieldWithSortOrder createFromParcel(Parcel parcel) {
		int start = d.c.b.e.f.z.g0.b_2.i0(parcel);

		// Without an id 2 entry the order falls back to descending (false); without id 1 the name
		// stays null.
		String fieldName = null;
		boolean ascending = false;

		while (parcel.dataPosition() < start) {
			int header = d.c.b.e.f.z.g0.b_2.X(parcel);

			switch (d.c.b.e.f.z.g0.b_2.O(header)) {

				case 1:
					fieldName = d.c.b.e.f.z.g0.b_2.G(parcel, header);
					break;

				// Only the last entry for an id is kept.
				case 2:
					ascending = d.c.b.e.f.z.g0.b_2.P(parcel, header);
					break;

				default:
					d.c.b.e.f.z.g0.b_2.h0(parcel, header);
					break;

			}
		}

		d.c.b.e.f.z.g0.b_2.N(parcel, start);
		return new FieldWithSortOrder(fieldName, ascending);
	}

	@Override
	public final FieldWithSortOrder[] newArray(int size) {
		return new FieldWithSortOrder[size];
	}

}
