package app.drive.query.filter;

import android.os.Parcel;

import com.google.android.gms.drive.query.internal.FilterHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins filters with a logical operator, such as and or or.
 */
@d.c.b.e.f.z.g0.d_2.a_2(creator = "LogicalFilterCreator")
@d.c.b.e.f.z.g0.d_2.f_2(1000)
public final class LogicalFilter extends AbstractFilter {

	public static final LogicalFilterCreator CREATOR = new LogicalFilterCreator();

	@d.c.b.e.f.z.g0.d_2.c_2(id = 1)
	private final FilterOperator operator;
	@d.c.b.e.f.z.g0.d_2.c_2(id = 2)
	private final List<FilterHolder> filters;

	@d.c.b.e.f.z.g0.d_2.b_2
	public LogicalFilter(@d.c.b.e.f.z.g0.d_2.e_2(id = 1) FilterOperator operator,
						 @d.c.b.e.f.z.g0.d_2.e_2(id = 2) List<FilterHolder> filters) {
		this.operator	= operator;
		this.filters	= filters;
	}

	@Override
	public final <F> F B0(FilterVisitor<F> visitor) {
		List<F> results = new ArrayList<>();
		for (FilterHolder filter : filters) results.add(filter.B0(visitor));
		return visitor.visitLogical(operator, results);
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int header = d.c.b.e.f.z.g0.c_2.a(parcel);
		d.c.b.e.f.z.g0.c_2.S(parcel, 1, operator, flags, false);
		d.c.b.e.f.z.g0.c_2.writeTypedList(parcel, 2, filters);
		d.c.b.e.f.z.g0.c_2.b(parcel, header);
	}
}
