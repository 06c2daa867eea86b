/*
 * Rebuilds a LogicalFilter from a parcel. Field 1 gives the operator and field 2 the list of
 * FilterHolders; any other id is skipped. A field that is absent stays null when the filter is
 * built.
 */
package app.drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.FilterHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

public final class LogicalFilterCreator implements Parcelable.Creator<LogicalFilter> {

	@Override
	public final LogicalFilter createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);
		FilterOperator operator = null;
		List<FilterHolder> filters = null;
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);
			// Fields may come in any order; each id is matched on its own.
			switch (SafeParcelReader.getFieldId(header)) {
				case 1:
					operator = SafeParcelReader.createParcelable(parcel, header, FilterOperator.CREATOR);
					break;
				case 2:
					filters = SafeParcelReader.createTypedList(parcel, header, FilterHolder.CREATOR);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}
		// Throws if reading did not end exactly at the object's recorded end.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new LogicalFilter(operator, filters);
	}

	@Override
	public final LogicalFilter[] newArray(int size) {
		return new LogicalFilter[size];
	}
}
