package app.drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The operator of a comparison or logical filter, known by its tag, e.g. "=", "<" or "and".
 */
@d.c.b.e.f.z.g0.d_2.a_2(creator = "FilterOperator.CREATOR")
@d.c.b.e.f.z.g0.d_2.f_2(1000)
public final class FilterOperator extends d.c.b.e.f.z.g0.a_2 {

	public static final FilterOperator CONTAINS = new FilterOperator("contains");

	public static final Parcelable.Creator<FilterOperator> CREATOR = new Parcelable.Creator<FilterOperator>() {
		@Override
		public FilterOperator createFromParcel(Parcel parcel) {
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
		public FilterOperator[] newArray(int size) {
			return new FilterOperator[size];
		}
	};

	@d.c.b.e.f.z.g0.d_2.c_2(id = 1)
	private final String tag;

	@d.c.b.e.f.z.g0.d_2.b_2
	public FilterOperator(@d.c.b.e.f.z.g0.d_2.e_2(id = 1) String tag) {
		this.tag = tag;
	}

	public final String getTag() {
		return tag;
	}

	@Override
	public final boolean equals(Object other) {
		return other instanceof FilterOperator && tag.equals(((FilterOperator) other).tag);
	}

	@Override
	public final int hashCode() {
		return tag.hashCode();
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int header = d.c.b.e.f.z.g0.c_2.a(parcel);
		d.c.b.e.f.z.g0.c_2.Y(parcel, 1, tag, false);
		d.c.b.e.f.z.g0.c_2.b(parcel, header);
	}
}
