package app.drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.FilterHolder;

import java.util.List;

public final class LogicalFilterCreator implements Parcelable.Creator<LogicalFilter> {

	@Override
	public final LogicalFilter createFromParcel(Parcel parcel) {
		int start = d.c.b.e.f.z.g0.b_2.i0(parcel);
		FilterOperator operator = null;
		List<FilterHolder> filters = null;
		while (parcel.dataPosition() < start) {
			int header = d.c.b.e.f.z.g0.b_2.X(parcel);
			switch (d.c.b.e.f.z.g0.b_2.O(header)) {
				case 1:
					operator = d.c.b.e.f.z.g0.b_2.C(parcel, header, FilterOperator.CREATOR);
					break;
				case 2:
					filters = d.c.b.e.f.z.g0.b_2.createTypedList(parcel, header, FilterHolder.CREATOR);
					break;
				default:
					d.c.b.e.f.z.g0.b_2.h0(parcel, header);
					break;
			}
		}
		d.c.b.e.f.z.g0.b_2.N(parcel, start);
		return new LogicalFilter(operator, filters);
	}

	@Override
	public final LogicalFilter[] newArray(int size) {
		return new LogicalFilter[size];
	}
}
