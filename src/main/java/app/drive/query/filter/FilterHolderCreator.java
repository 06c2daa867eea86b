package app.drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.FilterHolder;

public final class FilterHolderCreator implements Parcelable.Creator<FilterHolder> {

	@Override
	public final FilterHolder createFromParcel(Parcel parcel) {
		// Each filter kind has its own id, 1 to 9; a kind that is absent stays null.
		int start = d.c.b.e.f.z.g0.b_2.i0(parcel);

		ComparisonFilter comparisonFilter = null;
		FieldOnlyFilter fieldOnlyFilter = null;
		LogicalFilter logicalFilter = null;
		NotFilter notFilter = null;
		InFilter inFilter = null;
		ContainsFilter containsFilter = null;
		HasFilter hasFilter = null;
		FullTextSearchFilter fullTextSearchFilter = null;
		OwnedByMeFilter ownedByMeFilter = null;

		while (parcel.dataPosition() < start) {
			int header = d.c.b.e.f.z.g0.b_2.X(parcel);

			// A repeated id keeps only the last filter read for it, and any other id falls to the
			// default branch and is not stored.
			switch (d.c.b.e.f.z.g0.b_2.O(header)) {

				case 1:
					comparisonFilter = d.c.b.e.f.z.g0.b_2.C(parcel, header, ComparisonFilter.CREATOR);
					break;

				case 2:
					fieldOnlyFilter = d.c.b.e.f.z.g0.b_2.C(parcel, header, FieldOnlyFilter.CREATOR);
					break;

				case 3:
					logicalFilter = d.c.b.e.f.z.g0.b_2.C(parcel, header, LogicalFilter.CREATOR);
					break;

				case 4:
					notFilter = d.c.b.e.f.z.g0.b_2.C(parcel, header, NotFilter.CREATOR);
					break;

				case 5:
					inFilter = d.c.b.e.f.z.g0.b_2.C(parcel, header, InFilter.CREATOR);
					break;

				case 6:
					containsFilter = d.c.b.e.f.z.g0.b_2.C(parcel, header, ContainsFilter.CREATOR);
					break;

				case 7:
					hasFilter = d.c.b.e.f.z.g0.b_2.C(parcel, header, HasFilter.CREATOR);
					break;

				case 8:
					fullTextSearchFilter = d.c.b.e.f.z.g0.b_2.C(parcel, header, FullTextSearchFilter.CREATOR);
					break;

				case 9:
					ownedByMeFilter = d.c.b.e.f.z.g0.b_2.C(parcel, header, OwnedByMeFilter.CREATOR);
					break;

				default:
					d.c.b.e.f.z.g0.b_2.h0(parcel, header);
					break;

			}
		}

		d.c.b.e.f.z.g0.b_2.N(parcel, start);
		// Arguments are passed in id order, 1 through 9, so a new kind needs both a case above and
		// a matching slot here.
		return new FilterHolder(comparisonFilter,
				fieldOnlyFilter,
				logicalFilter,
				notFilter,
				inFilter,
				containsFilter,
				hasFilter,
				fullTextSearchFilter,
				ownedByMeFilter);

	}

	@Override
	public final FilterHolder[] newArray(int size) {
		return new FilterHolder[size];
	}

}
