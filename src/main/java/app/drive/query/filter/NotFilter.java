/*
 * Negates one filter held in a FilterHolder. Visiting visits the held filter first and hands its
 * result to visitNot, and the holder is parcelled as field 1.
 */
package app.drive.query.filter;

import android.os.Parcel;

import com.google.android.gms.drive.query.internal.FilterHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Negates the filter it holds.
 */
@SafeParcelable.Class(creator = "NotFilterCreator")
@SafeParcelable.Reserved(1000)
public final class NotFilter extends AbstractFilter {

	public static final NotFilterCreator CREATOR = new NotFilterCreator();

	/**
	 * The filter being negated, parcelled as field 1.
	 */
	@SafeParcelable.Field(id = 1)
	private final FilterHolder filter;

	@SafeParcelable.Constructor
	public NotFilter(@SafeParcelable.Param(id = 1) FilterHolder filter) {
		this.filter = filter;
	}

	@Override
	public final <F> F accept(FilterVisitor<F> visitor) {
		// The inner filter is visited first; visitNot only ever sees its finished result.
		return visitor.visitNot(filter.accept(visitor));
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int header = SafeParcelWriter.beginObjectHeader(parcel);
		// Field 1 is the only field written; NotFilterCreator reads that same id.
		SafeParcelWriter.writeParcelable(parcel, 1, filter, flags, false);
		SafeParcelWriter.finishObjectHeader(parcel, header);
	}
}
