/*
 * Tests whether a collection-valued property contains one value, kept as a one-element collection
 * in a MetadataBundle parcelled as field 1. The property, cast to i_2, comes from
 * FilterUtils.getOnlyField, so the bundle needs exactly one entry. accept unwraps the first
 * element of the stored collection and passes it with the property to visitIn.
 */
package app.drive.query.filter;

import android.os.Parcel;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.Collection;
import java.util.Collections;

@SafeParcelable.Class(creator = "InFilterCreator")
@SafeParcelable.Reserved(1000)
public final class InFilter<T> extends AbstractFilter {

	public static final InFilterCreator CREATOR = new InFilterCreator();

	@SafeParcelable.Field(id = 1)
	private final MetadataBundle bundle;
	private final d.c.b.e.g.y.i_2<T> property;

	@SuppressWarnings("unchecked")
	@SafeParcelable.Constructor
	public InFilter(@SafeParcelable.Param(id = 1) MetadataBundle bundle) {
		this.bundle		= bundle;
		this.property	= (d.c.b.e.g.y.i_2<T>) FilterUtils.getOnlyField(bundle);
	}

	public InFilter(d.c.b.e.g.y.c_2<T> collectionFieldDefinition, T value) {
		// Wraps the value in Collections.singleton, so the iterator().next() call in accept
		// returns this same value.
		this(MetadataBundle.M2(collectionFieldDefinition, Collections.singleton(value)));
	}

	@SuppressWarnings("unchecked")
	@Override
	public final <F> F accept(FilterVisitor<F> visitor) {
		// Only the first element is read, and any further elements are not passed on. An empty
		// collection makes next() throw NoSuchElementException.
		return visitor.visitIn(property, ((Collection<T>) bundle.N2(property)).iterator().next());
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int header = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeParcelable(parcel, 1, bundle, flags, false);
		SafeParcelWriter.finishObjectHeader(parcel, header);
	}

}
