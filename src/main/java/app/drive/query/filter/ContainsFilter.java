package app.drive.query.filter;

import android.os.Parcel;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;

/**
 * Matches a field whose value contains the given one, as a comparison with the contains operator.
 */
@d.c.b.e.f.z.g0.d_2.a_2(creator = "ContainsFilterCreator")
@d.c.b.e.f.z.g0.d_2.f_2(1000)
public final class ContainsFilter<T> extends AbstractFilter {

	public static final ContainsFilterCreator CREATOR = new ContainsFilterCreator();

	@d.c.b.e.f.z.g0.d_2.c_2(id = 1)
	private final MetadataBundle bundle;
	private final d.c.b.e.g.y.b_2<T> property;

	@SuppressWarnings("unchecked")
	@d.c.b.e.f.z.g0.d_2.b_2
	public ContainsFilter(@d.c.b.e.f.z.g0.d_2.e_2(id = 1) MetadataBundle bundle) {
		this.bundle		= bundle;
		this.property	= (d.c.b.e.g.y.b_2<T>) FilterUtils.getOnlyField(bundle);
	}

	public ContainsFilter(d.c.b.e.g.y.d_2<T> fieldDefinition, T value) {
		this(MetadataBundle.M2(fieldDefinition, value));
	}

	@Override
	public final <F> F B0(FilterVisitor<F> visitor) {
		return visitor.visitComparison(FilterOperator.CONTAINS, property, bundle.N2(property));
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int header = d.c.b.e.f.z.g0.c_2.a(parcel);
		d.c.b.e.f.z.g0.c_2.S(parcel, 1, bundle, flags, false);
		d.c.b.e.f.z.g0.c_2.b(parcel, header);
	}
}
