package app.drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;

@d.c.b.e.f.z.g0.d_2.a_2(creator = "FieldOnlyFilterCreator")
@d.c.b.e.f.z.g0.d_2.f_2(1000)
public final class FieldOnlyFilter extends AbstractFilter {

	public static final Parcelable.Creator<FieldOnlyFilter> CREATOR = new FieldOnlyFilterCreator();

	@d.c.b.e.f.z.g0.d_2.c_2(id = 1)
	private final MetadataBundle bundle;
	private final d.c.b.e.g.y.b_2<?> property;

	/**
	 * The property is the bundle's only field; any other count throws IllegalArgumentException.
	 */
	@d.c.b.e.f.z.g0.d_2.b_2
	public FieldOnlyFilter(@d.c.b.e.f.z.g0.d_2.e_2(id = 1) MetadataBundle bundle) {
		this.bundle		= bundle;
		this.property	= FilterUtils.getOnlyField(bundle);
	}

	/**
	 * The value is null because only the field itself matters here; visitFieldOnly never receives
	 * a value.
	 */
	public FieldOnlyFilter(d.c.b.e.g.y.d_2<?> fieldDefinition) {
		this(MetadataBundle.M2(fieldDefinition, null));
	}

	@Override
	public final <T> T B0(FilterVisitor<T> visitor) {
		return visitor.visitFieldOnly(property);
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int header = d.c.b.e.f.z.g0.c_2.a(parcel);
		d.c.b.e.f.z.g0.c_2.S(parcel, 1, bundle, flags, false);
		d.c.b.e.f.z.g0.c_2.b(parcel, header);
	}

}
