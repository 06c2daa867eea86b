package app.drive.query.filter;

import android.os.Parcel;

/**
 * The operator of a comparison or logical filter, known by its tag, e.g. "=", "<" or "and".
 */
@d.c.b.e.f.z.g0.d_2.a_2(creator = "FilterOperatorCreator")
@d.c.b.e.f.z.g0.d_2.f_2(1000)
public final class FilterOperator extends d.c.b.e.f.z.g0.a_2 {

	public static final FilterOperator CONTAINS = new FilterOperator("contains");

	public static final FilterOperatorCreator CREATOR = new FilterOperatorCreator();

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
	public final void writeToParcel(Parcel parcel, int flags) {
		int header = d.c.b.e.f.z.g0.c_2.a(parcel);
		d.c.b.e.f.z.g0.c_2.Y(parcel, 1, tag, false);
		d.c.b.e.f.z.g0.c_2.b(parcel, header);
	}
}
