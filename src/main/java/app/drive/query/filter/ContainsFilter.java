package app.drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;

/**
 * Matches a field whose value contains the given one, as a comparison with the contains operator.
 */
@d.c.b.e.f.z.g0.d_2.a_2(creator = "ContainsFilter.CREATOR")
@d.c.b.e.f.z.g0.d_2.f_2(1000)
public final class ContainsFilter<T> extends AbstractFilter {

	public static final Parcelable.Creator<ContainsFilter> CREATOR = new Parcelable.Creator<ContainsFilter>() {
		@Override
		public ContainsFilter createFromParcel(Parcel parcel) {
			int start = d.c.b.e.f.z.g0.b_2.i0(parcel);
			MetadataBundle bundle = null;
			while (parcel.dataPosition() < start) {
				int header = d.c.b.e.f.z.g0.b_2.X(parcel);
				if (d.c.b.e.f.z.g0.b_2.O(header) == 1) bundle = d.c.b.e.f.z.g0.b_2.C(parcel, header, MetadataBundle.CREATOR);
				else d.c.b.e.f.z.g0.b_2.h0(parcel, header);
			}
			d.c.b.e.f.z.g0.b_2.N(parcel, start);
			return new ContainsFilter(bundle);
		}

		@Override
		public ContainsFilter[] newArray(int size) {
			return new ContainsFilter[size];
		}
	};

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
