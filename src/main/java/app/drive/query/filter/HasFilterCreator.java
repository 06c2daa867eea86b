package app.drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public final class HasFilterCreator implements Parcelable.Creator<HasFilter> {

	@Override
	public final HasFilter createFromParcel(Parcel parcel) {
		int start = d.c.b.e.f.z.g0.b_2.i0(parcel);

		// Left null when the parcel holds no id 1 entry; a repeated id 1 keeps the last bundle
		// read.
		MetadataBundle bundle = null;

		while (parcel.dataPosition() < start) {
			int header = d.c.b.e.f.z.g0.b_2.X(parcel);

			switch (d.c.b.e.f.z.g0.b_2.O(header)) {

				case 1:
					bundle = d.c.b.e.f.z.g0.b_2.C(parcel, header, MetadataBundle.CREATOR);
					break;

				default:
					d.c.b.e.f.z.g0.b_2.h0(parcel, header);
					break;

			}
		}

		d.c.b.e.f.z.g0.b_2.N(parcel, start);
		return new HasFilter(bundle);
	}

	@Override
	public final HasFilter[] newArray(int size) {
		return new HasFilter[size];
	}

}
