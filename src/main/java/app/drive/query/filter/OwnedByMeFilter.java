package app.drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

@d.c.b.e.f.z.g0.d_2.a_2(creator = "OwnedByMeFilterCreator")
@d.c.b.e.f.z.g0.d_2.f_2(1000)
public final class OwnedByMeFilter extends AbstractFilter {

	public static final Parcelable.Creator<OwnedByMeFilter> CREATOR = new OwnedByMeFilterCreator();

	@d.c.b.e.f.z.g0.d_2.b_2
	public OwnedByMeFilter() {}

	/**
	 * Carries no state, so the visitor gets no arguments and every instance filters the same way.
	 */
	@Override
	public final <F> F B0(FilterVisitor<F> visitor) {
		return visitor.visitOwnedByMe();
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// Nothing goes between the header calls because this filter has no fields.
		int header = d.c.b.e.f.z.g0.c_2.a(parcel);

		d.c.b.e.f.z.g0.c_2.b(parcel, header);
	}

}
