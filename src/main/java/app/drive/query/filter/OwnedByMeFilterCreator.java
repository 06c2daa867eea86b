package app.drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

public final class OwnedByMeFilterCreator implements Parcelable.Creator<OwnedByMeFilter> {

	@Override
	public final OwnedByMeFilter createFromParcel(Parcel parcel) {
		int start = d.c.b.e.f.z.g0.b_2.i0(parcel);

		// No id has a case, so every entry falls to the default branch and an empty filter is
		// returned whatever the parcel holds.
		while (parcel.dataPosition() < start) {
			int header = d.c.b.e.f.z.g0.b_2.X(parcel);

			switch (d.c.b.e.f.z.g0.b_2.O(header)) {

				default:
					d.c.b.e.f.z.g0.b_2.h0(parcel, header);
					break;

			}
		}

		d.c.b.e.f.z.g0.b_2.N(parcel, start);
		return new OwnedByMeFilter();
	}

	@Override
	public final OwnedByMeFilter[] newArray(int size) {
		return new OwnedByMeFilter[size];
	}

}
