/*
 * Rebuilds a FilterHolder from a safe parcel in which each of nine filter kinds has its own field
 * id, from 1 for ComparisonFilter to 9 for OwnedByMeFilter. Each id present is decoded by that
 * filter class's own CREATOR, and ids outside 1 to 9 are skipped. All nine results, null where
 * absent, are then passed to the FilterHolder constructor in id order.
 */
package app.drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.FilterHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FilterHolderCreator implements Parcelable.Creator<FilterHolder> {

	@Override
	public final FilterHolder createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);

		// Every slot starts null and is filled only if its id appears in the parcel. If an id
		// appears twice, the later value wins.
		ComparisonFilter comparisonFilter = null;
		FieldOnlyFilter fieldOnlyFilter = null;
		LogicalFilter logicalFilter = null;
		NotFilter notFilter = null;
		InFilter inFilter = null;
		ContainsFilter containsFilter = null;
		HasFilter hasFilter = null;
		FullTextSearchFilter fullTextSearchFilter = null;
		OwnedByMeFilter ownedByMeFilter = null;

		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);

			switch (SafeParcelReader.getFieldId(header)) {

				case 1:
					// Each nested filter is decoded by its own creator, which runs its own field
					// loop and end check on that sub-object.
					comparisonFilter = SafeParcelReader.createParcelable(parcel, header, ComparisonFilter.CREATOR);
					break;

				case 2:
					fieldOnlyFilter = SafeParcelReader.createParcelable(parcel, header, FieldOnlyFilter.CREATOR);
					break;

				case 3:
					logicalFilter = SafeParcelReader.createParcelable(parcel, header, LogicalFilter.CREATOR);
					break;

				case 4:
					notFilter = SafeParcelReader.createParcelable(parcel, header, NotFilter.CREATOR);
					break;

				case 5:
					inFilter = SafeParcelReader.createParcelable(parcel, header, InFilter.CREATOR);
					break;

				case 6:
					containsFilter = SafeParcelReader.createParcelable(parcel, header, ContainsFilter.CREATOR);
					break;

				case 7:
					hasFilter = SafeParcelReader.createParcelable(parcel, header, HasFilter.CREATOR);
					break;

				case 8:
					fullTextSearchFilter = SafeParcelReader.createParcelable(parcel, header, FullTextSearchFilter.CREATOR);
					break;

				case 9:
					ownedByMeFilter = SafeParcelReader.createParcelable(parcel, header, OwnedByMeFilter.CREATOR);
					break;

				// Unknown ids are skipped by their declared length, so the following fields still
				// line up.
				default:
					SafeParcelReader.skipUnknownField(parcel, header);
					break;

			}
		}

		SafeParcelReader.ensureAtEnd(parcel, end);
		// Argument order must match the field ids above: comparison, field-only, logical, not, in,
		// contains, has, full-text, owned-by-me.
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
