/*
 * Tests a single property against a given value, keeping both in one MetadataBundle parcelled as
 * field 1. Every construction rederives the property from the bundle with
 * FilterUtils.getOnlyField, so the bundle must have exactly one entry. accept forwards that
 * property and the value bundle.N2 returns for it to visitHas.
 */
package app.drive.query.filter;

import android.os.Parcel;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "HasFilterCreator")
@SafeParcelable.Reserved(1000)
public final class HasFilter<T> extends AbstractFilter {

	public static final HasFilterCreator CREATOR = new HasFilterCreator();

	@SafeParcelable.Field(id = 1)
	private final MetadataBundle bundle;
	private final d.c.b.e.g.y.b_2<T> property;

	@SafeParcelable.Constructor
	public HasFilter(@SafeParcelable.Param(id = 1) MetadataBundle bundle) {
		this.bundle		= bundle;
		this.property	= (d.c.b.e.g.y.b_2<T>) FilterUtils.getOnlyField(bundle);
	}

	@SuppressWarnings("unchecked")
	public HasFilter(d.c.b.e.g.y.d_2<T> fieldDefinition, T value) {
		// Routes through the bundle constructor, so the one-entry check still runs.
		this(MetadataBundle.M2(fieldDefinition, value));
	}

	@Override
	public final <F> F accept(FilterVisitor<F> visitor) {
		return visitor.visitHas(property, bundle.N2(property));
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int header = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeParcelable(parcel, 1, bundle, flags, false);
		SafeParcelWriter.finishObjectHeader(parcel, header);
	}

}
