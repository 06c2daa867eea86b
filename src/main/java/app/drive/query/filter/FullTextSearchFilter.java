package app.drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

@d.c.b.e.f.z.g0.d_2.a_2(creator = "FullTextSearchFilterCreator")
@d.c.b.e.f.z.g0.d_2.f_2(1000)
public final class FullTextSearchFilter extends AbstractFilter {

	public static final Parcelable.Creator<FullTextSearchFilter> CREATOR = new FullTextSearchFilterCreator();

	@d.c.b.e.f.z.g0.d_2.c_2(id = 1)
	private final String text;

	@d.c.b.e.f.z.g0.d_2.b_2
	public FullTextSearchFilter(@d.c.b.e.f.z.g0.d_2.e_2(id = 1) String text) {
		this.text = text;
	}

	@Override
	public final <F> F B0(FilterVisitor<F> visitor) {
		// SearchTextVisitor treats this filter as search text only when the string is non-empty.
		return visitor.visitFullText(text);
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int header = d.c.b.e.f.z.g0.c_2.a(parcel);
		// Id 1 must match the case label in FullTextSearchFilterCreator.
		d.c.b.e.f.z.g0.c_2.Y(parcel, 1, text, false);
		d.c.b.e.f.z.g0.c_2.b(parcel, header);
	}

}
