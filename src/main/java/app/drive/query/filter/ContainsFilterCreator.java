package app.drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public final class ContainsFilterCreator implements Parcelable.Creator<ContainsFilter> {

	@Override
	public final ContainsFilter createFromParcel(Parcel parcel) {
		int start = d.c.b.e.f.z.g0.b_2.i0(parcel);
		MetadataBundle bundle = null;
		while (parcel.dataPosition() < start) {
			int header = d.c.b.e.f.z.g0.b_2.X(parcel);
			if (d.c.b.e.f.z.g0.b_2.O(header) == 1) bundle = d.c.b.e.f.z.g0.b_2.C(parcel, header, MetadataBundle.CREATOR);
			else d.c.b.e.f.z.g0.b_2.h0(parcel, header);
		}
		d.c.b.e.f.z.g0.b_2.N(parcel, start);
		return new ContainsFilter(bundle);
	}

	@Override
	public final ContainsFilter[] newArray(int size) {
		return new ContainsFilter[size];
	}
}
