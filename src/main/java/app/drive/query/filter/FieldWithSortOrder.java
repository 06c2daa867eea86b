/*
 * Pairs a field name with a sort direction, parcelled as field 1 (string) and field 2 (boolean).
 * It holds no filtering logic. toString renders the pair, and FieldWithSortOrderCreator reverses
 * writeToParcel.
 */
package app.drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "FieldWithSortOrderCreator")
@SafeParcelable.Reserved(1000)
public final class FieldWithSortOrder extends AbstractSafeParcelable {

	public static final Parcelable.Creator<FieldWithSortOrder> CREATOR = new FieldWithSortOrderCreator();

	@SafeParcelable.Field(id = 1)
	private final String fieldName;
	@SafeParcelable.Field(id = 2)
	private final boolean ascending;

	@SafeParcelable.Constructor
	public FieldWithSortOrder(@SafeParcelable.Param(id = 1) String fieldName,
							  @SafeParcelable.Param(id = 2) boolean ascending) {

		this.fieldName	= fieldName;
		this.ascending	= ascending;
	}

	@Override
	public final String toString() {
		// Locale.US keeps the output independent of the device locale. For example, fieldName
		// "title" with ascending false prints FieldWithSortOrder[title DESC].
		return String.format(Locale.US, "FieldWithSortOrder[%s %s]", fieldName, (ascending ? "ASC" : "DESC"));
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int header = SafeParcelWriter.beginObjectHeader(parcel);
		// With writeNull false, a null fieldName writes no field at all, and the creator then
		// leaves it null.
		SafeParcelWriter.writeString(parcel, 1, fieldName, false);
		SafeParcelWriter.writeBoolean(parcel, 2, ascending);
		SafeParcelWriter.finishObjectHeader(parcel, header);
	}

}
