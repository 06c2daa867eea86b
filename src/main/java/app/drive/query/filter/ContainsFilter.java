/*
 * Filters for values containing a given one. The field and value live in a MetadataBundle, and
 * only the bundle is parcelled, as field 1. The typed field is recomputed from the bundle in the
 * constructor, so a copy read from a parcel gets it back. A visitor gets the contains operator,
 * the field and the bundle's value for it.
 */
package app.drive.query.filter;

import android.os.Parcel;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Matches a field whose value contains the given one, as a comparison with the contains operator.
 */
@SafeParcelable.Class(creator = "ContainsFilterCreator")
@SafeParcelable.Reserved(1000)
public final class ContainsFilter<T> extends AbstractFilter {

	/**
	 * Reads back what writeToParcel writes; see ContainsFilterCreator.
	 */
	public static final ContainsFilterCreator CREATOR = new ContainsFilterCreator();

	@SafeParcelable.Field(id = 1)
	private final MetadataBundle bundle;
	/**
	 * Not parcelled; always derived from bundle.
	 */
	private final d.c.b.e.g.y.b_2<T> property;

	@SuppressWarnings("unchecked")
	@SafeParcelable.Constructor
	public ContainsFilter(@SafeParcelable.Param(id = 1) MetadataBundle bundle) {
		this.bundle		= bundle;
		// The field is taken from the bundle itself, so both constructors and parcel reads end up
		// with the same field.
		this.property	= (d.c.b.e.g.y.b_2<T>) FilterUtils.getOnlyField(bundle);
	}

	/**
	 * Builds the one-field bundle with M2, then takes the field back out of it through the main
	 * constructor.
	 */
	public ContainsFilter(d.c.b.e.g.y.d_2<T> fieldDefinition, T value) {
		this(MetadataBundle.M2(fieldDefinition, value));
	}

	@Override
	public final <F> F accept(FilterVisitor<F> visitor) {
		// The value handed over is read from the bundle for property, so it is the one stored at
		// construction or read from the parcel.
		return visitor.visitComparison(FilterOperator.CONTAINS, property, bundle.N2(property));
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int header = SafeParcelWriter.beginObjectHeader(parcel);
		// Field 1 is the only field written; ContainsFilterCreator reads that same id.
		SafeParcelWriter.writeParcelable(parcel, 1, bundle, flags, false);
		SafeParcelWriter.finishObjectHeader(parcel, header);
	}
}
