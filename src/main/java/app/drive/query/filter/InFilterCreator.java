package app.drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public final class InFilterCreator implements Parcelable.Creator<InFilter> {

	@Override
	public final InFilter createFromParcel(Parcel parcel) {
		int start = d.c.b.e.f.z.g0.b_2.i0(parcel);

		// Null unless an id 1 entry is read; the last such entry wins.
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
		// The constructor throws unless the bundle has exactly one field.
		return new InFilter(bundle);
	}

	@Override
	public final InFilter[] newArray(int size) {
		return new InFilter[size];
	}

}
