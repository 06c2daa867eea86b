package app.drive.query.filter;

import android.os.Parcel;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;

@d.c.b.e.f.z.g0.d_2.a_2(creator = "ComparisonFilterCreator")
@d.c.b.e.f.z.g0.d_2.f_2(1000)
public final class ComparisonFilter<T> extends AbstractFilter {

	public static final ComparisonFilterCreator CREATOR = new ComparisonFilterCreator();

	@d.c.b.e.f.z.g0.d_2.c_2(id = 1)
	private final FilterOperator operator;
	@d.c.b.e.f.z.g0.d_2.c_2(id = 2)
	private final MetadataBundle bundle;
	private final d.c.b.e.g.y.b_2<T> property;

	/**
	 * The bundle must hold exactly one field, which becomes the property; any other count makes
	 * getOnlyField throw IllegalArgumentException.
	 */
	@d.c.b.e.f.z.g0.d_2.b_2
	public ComparisonFilter(@d.c.b.e.f.z.g0.d_2.e_2(id = 1) FilterOperator operator,
							@d.c.b.e.f.z.g0.d_2.e_2(id = 2) MetadataBundle bundle) {

		this.operator	= operator;
		this.bundle		= bundle;
		this.property	= (d.c.b.e.g.y.b_2<T>) FilterUtils.getOnlyField(bundle);
	}

	@SuppressWarnings("unchecked")
	public ComparisonFilter(FilterOperator operator,
							d.c.b.e.g.y.d_2<T> fieldDefinition,
							T value) {

		this(operator, MetadataBundle.M2(fieldDefinition, value));
	}

	@Override
	public final <F> F B0(FilterVisitor<F> visitor) {
		// The value is read from the same bundle under that single property, so property and value
		// always come from one bundle.
		return visitor.visitComparison(operator, property, bundle.N2(property));
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int header = d.c.b.e.f.z.g0.c_2.a(parcel);
		// Ids 1 and 2 must match the case labels in ComparisonFilterCreator.
		d.c.b.e.f.z.g0.c_2.S(parcel, 1, operator, flags, false);
		d.c.b.e.f.z.g0.c_2.S(parcel, 2, bundle, flags, false);
		d.c.b.e.f.z.g0.c_2.b(parcel, header);
	}

}
