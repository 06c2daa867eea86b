package app.drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.FilterHolder;

public final class NotFilterCreator implements Parcelable.Creator<NotFilter> {

	@Override
	public final NotFilter createFromParcel(Parcel parcel) {
		int start = d.c.b.e.f.z.g0.b_2.i0(parcel);
		FilterHolder filter = null;
		while (parcel.dataPosition() < start) {
			int header = d.c.b.e.f.z.g0.b_2.X(parcel);
			if (d.c.b.e.f.z.g0.b_2.O(header) == 1) filter = d.c.b.e.f.z.g0.b_2.C(parcel, header, FilterHolder.CREATOR);
			else d.c.b.e.f.z.g0.b_2.h0(parcel, header);
		}
		d.c.b.e.f.z.g0.b_2.N(parcel, start);
		return new NotFilter(filter);
	}

	@Override
	public final NotFilter[] newArray(int size) {
		return new NotFilter[size];
	}
}
