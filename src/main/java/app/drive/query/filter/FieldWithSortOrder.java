package app.drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

@d.c.b.e.f.z.g0.d_2.a_2(creator = "FieldWithSortOrderCreator")
@d.c.b.e.f.z.g0.d_2.f_2(1000)
public final class FieldWithSortOrder extends d.c.b.e.f.z.g0.a_2 {

	public static final Parcelable.Creator<FieldWithSortOrder> CREATOR = new FieldWithSortOrderCreator();

	@d.c.b.e.f.z.g0.d_2.c_2(id = 1)
	private final String fieldName;
	@d.c.b.e.f.z.g0.d_2.c_2(id = 2)
	private final boolean ascending;

	@d.c.b.e.f.z.g0.d_2.b_2
	public FieldWithSortOrder(@d.c.b.e.f.z.g0.d_2.e_2(id = 1) String fieldName,
							  @d.c.b.e.f.z.g0.d_2.e_2(id = 2) boolean ascending) {

		this.fieldName	= fieldName;
		this.ascending	= ascending;
	}

	@Override
	public final String toString() {
		// For a field named "size" sorted descending this gives "FieldWithSortOrder[size DESC]".
		return String.format(Locale.US, "FieldWithSortOrder[%s %s]", fieldName, (ascending ? "ASC" : "DESC"));
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int header = d.c.b.e.f.z.g0.c_2.a(parcel);
		// Ids 1 and 2 must stay in step with the case labels in FieldWithSortOrderCreator.
		d.c.b.e.f.z.g0.c_2.Y(parcel, 1, fieldName, false);
		d.c.b.e.f.z.g0.c_2.g(parcel, 2, ascending);
		d.c.b.e.f.z.g0.c_2.b(parcel, header);
	}

}
