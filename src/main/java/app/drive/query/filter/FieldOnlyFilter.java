/*
 * Filters on a single property with no value, parcelling only its MetadataBundle under field id 1.
 * Both constructors go through the bundle constructor, which takes the property from
 * FilterUtils.getOnlyField and so needs exactly one entry in the bundle. accept gives only that
 * property to visitFieldOnly.
 */
package app.drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "FieldOnlyFilterCreator")
@SafeParcelable.Reserved(1000)
public final class FieldOnlyFilter extends AbstractFilter {

	public static final Parcelable.Creator<FieldOnlyFilter> CREATOR = new FieldOnlyFilterCreator();

	@SafeParcelable.Field(id = 1)
	private final MetadataBundle bundle;
	/**
	 * Not parcelled; it is rederived from bundle whenever the filter is built.
	 */
	private final d.c.b.e.g.y.b_2<?> property;

	@SafeParcelable.Constructor
	public FieldOnlyFilter(@SafeParcelable.Param(id = 1) MetadataBundle bundle) {
		this.bundle		= bundle;
		this.property	= FilterUtils.getOnlyField(bundle);
	}

	public FieldOnlyFilter(d.c.b.e.g.y.d_2<?> fieldDefinition) {
		// Passes null as the value, because accept never reads a value from this bundle.
		this(MetadataBundle.M2(fieldDefinition, null));
	}

	@Override
	public final <T> T accept(FilterVisitor<T> visitor) {
		return visitor.visitFieldOnly(property);
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int header = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeParcelable(parcel, 1, bundle, flags, false);
		SafeParcelWriter.finishObjectHeader(parcel, header);
	}

}
