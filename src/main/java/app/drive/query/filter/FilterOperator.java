/*
 * Holds an operator's tag and parcels it as field 1. CONTAINS is the shared instance that
 * ContainsFilter passes to visitors, and FilterOperatorCreator reads the tag back.
 */
package app.drive.query.filter;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * The operator of a comparison or logical filter, known by its tag, e.g. "=", "<" or "and".
 */
@SafeParcelable.Class(creator = "FilterOperatorCreator")
@SafeParcelable.Reserved(1000)
public final class FilterOperator extends AbstractSafeParcelable {

	/**
	 * Shared instance for the contains comparison; ContainsFilter passes it to visitors.
	 */
	public static final FilterOperator CONTAINS = new FilterOperator("contains");

	public static final FilterOperatorCreator CREATOR = new FilterOperatorCreator();

	/**
	 * The only state; a null tag is allowed by the constructor.
	 */
	@SafeParcelable.Field(id = 1)
	private final String tag;

	@SafeParcelable.Constructor
	public FilterOperator(@SafeParcelable.Param(id = 1) String tag) {
		this.tag = tag;
	}

	public final String getTag() {
		return tag;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int header = SafeParcelWriter.beginObjectHeader(parcel);
		// With writeNull false, a null tag writes no field, so the creator reads it back as null.
		SafeParcelWriter.writeString(parcel, 1, tag, false);
		SafeParcelWriter.finishObjectHeader(parcel, header);
	}
}
