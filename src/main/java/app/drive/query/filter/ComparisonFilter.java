/*
 * Holds a comparison of one property against a value, as an operator plus a MetadataBundle written
 * to a parcel under field ids 1 and 2. The property is not parcelled. Each constructor derives it
 * from the bundle through FilterUtils.getOnlyField, so a bundle without exactly one entry fails
 * with IllegalArgumentException. accept passes the operator, that property and the value bundle.N2
 * returns for it to visitComparison.
 */
package app.drive.query.filter;

import android.os.Parcel;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "ComparisonFilterCreator")
@SafeParcelable.Reserved(1000)
public final class ComparisonFilter<T> extends AbstractFilter {

	public static final ComparisonFilterCreator CREATOR = new ComparisonFilterCreator();

	@SafeParcelable.Field(id = 1)
	private final FilterOperator operator;
	@SafeParcelable.Field(id = 2)
	private final MetadataBundle bundle;
	/**
	 * Recomputed from bundle on every construction, including after unparcelling, rather than
	 * stored in the parcel.
	 */
	private final d.c.b.e.g.y.b_2<T> property;

	@SafeParcelable.Constructor
	public ComparisonFilter(@SafeParcelable.Param(id = 1) FilterOperator operator,
							@SafeParcelable.Param(id = 2) MetadataBundle bundle) {

		this.operator	= operator;
		this.bundle		= bundle;
		this.property	= (d.c.b.e.g.y.b_2<T>) FilterUtils.getOnlyField(bundle);
	}

	@SuppressWarnings("unchecked")
	public ComparisonFilter(FilterOperator operator,
							d.c.b.e.g.y.d_2<T> fieldDefinition,
							T value) {

		// Delegates to the primary constructor, so the one-entry check applies here as well.
		this(operator, MetadataBundle.M2(fieldDefinition, value));
	}

	@Override
	public final <F> F accept(FilterVisitor<F> visitor) {
		return visitor.visitComparison(operator, property, bundle.N2(property));
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int header = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeParcelable(parcel, 1, operator, flags, false);
		SafeParcelWriter.writeParcelable(parcel, 2, bundle, flags, false);
		SafeParcelWriter.finishObjectHeader(parcel, header);
	}

}
