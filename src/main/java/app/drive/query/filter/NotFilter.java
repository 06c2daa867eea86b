package app.drive.query.filter;

import android.os.Parcel;

import com.google.android.gms.drive.query.internal.FilterHolder;

/**
 * Negates the filter it holds.
 */
@d.c.b.e.f.z.g0.d_2.a_2(creator = "NotFilterCreator")
@d.c.b.e.f.z.g0.d_2.f_2(1000)
public final class NotFilter extends AbstractFilter {

	public static final NotFilterCreator CREATOR = new NotFilterCreator();

	@d.c.b.e.f.z.g0.d_2.c_2(id = 1)
	private final FilterHolder filter;

	@d.c.b.e.f.z.g0.d_2.b_2
	public NotFilter(@d.c.b.e.f.z.g0.d_2.e_2(id = 1) FilterHolder filter) {
		this.filter = filter;
	}

	@Override
	public final <F> F B0(FilterVisitor<F> visitor) {
		return visitor.visitNot(filter.B0(visitor));
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int header = d.c.b.e.f.z.g0.c_2.a(parcel);
		d.c.b.e.f.z.g0.c_2.S(parcel, 1, filter, flags, false);
		d.c.b.e.f.z.g0.c_2.b(parcel, header);
	}
}
