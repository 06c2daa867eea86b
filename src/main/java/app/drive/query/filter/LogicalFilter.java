/*
 * Joins child filters, each wrapped in a FilterHolder, under one operator. Visiting visits each
 * child first, in list order, then gives the operator and the list of child results to
 * visitLogical, so visitors build their result from the leaves up. The operator is parcelled as
 * field 1 and the list as field 2.
 */
package app.drive.query.filter;

import android.os.Parcel;

import com.google.android.gms.drive.query.internal.FilterHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins filters with a logical operator, such as and or or.
 */
@SafeParcelable.Class(creator = "LogicalFilterCreator")
@SafeParcelable.Reserved(1000)
public final class LogicalFilter extends AbstractFilter {

	public static final LogicalFilterCreator CREATOR = new LogicalFilterCreator();

	/**
	 * Which join to apply, such as and or or, parcelled as field 1.
	 */
	@SafeParcelable.Field(id = 1)
	private final FilterOperator operator;
	/**
	 * Children in order; their results reach visitLogical in this same order.
	 */
	@SafeParcelable.Field(id = 2)
	private final List<FilterHolder> filters;

	@SafeParcelable.Constructor
	public LogicalFilter(@SafeParcelable.Param(id = 1) FilterOperator operator,
						 @SafeParcelable.Param(id = 2) List<FilterHolder> filters) {
		this.operator	= operator;
		this.filters	= filters;
	}

	@Override
	public final <F> F accept(FilterVisitor<F> visitor) {
		// Results are gathered before visitLogical is called; with no children it gets an empty
		// list.
		List<F> results = new ArrayList<>();
		for (FilterHolder filter : filters) results.add(filter.accept(visitor));
		return visitor.visitLogical(operator, results);
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int header = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeParcelable(parcel, 1, operator, flags, false);
		// The list is written as typed parcelables, matching createTypedList with
		// FilterHolder.CREATOR in LogicalFilterCreator.
		SafeParcelWriter.writeTypedList(parcel, 2, filters, false);
		SafeParcelWriter.finishObjectHeader(parcel, header);
	}
}
