package app.drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

public final class FilterOperatorCreator implements Parcelable.Creator<FilterOperator> {

	@Override
	public final FilterOperator createFromParcel(Parcel parcel) {
		int start = d.c.b.e.f.z.g0.b_2.i0(parcel);
		String tag = null;
		while (parcel.dataPosition() < start) {
			int header = d.c.b.e.f.z.g0.b_2.X(parcel);
			if (d.c.b.e.f.z.g0.b_2.O(header) == 1) tag = d.c.b.e.f.z.g0.b_2.G(parcel, header);
			else d.c.b.e.f.z.g0.b_2.h0(parcel, header);
		}
		d.c.b.e.f.z.g0.b_2.N(parcel, start);
		return new FilterOperator(tag);
	}

	@Override
	public final FilterOperator[] newArray(int size) {
		return new FilterOperator[size];
	}
}
