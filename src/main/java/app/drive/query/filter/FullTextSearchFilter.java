/*
 * Carries a free-text search string, parcelled as field id 1, and reports it to visitors through
 * visitFullText. SearchTextVisitor counts it as search text only when the string is non-empty.
 */
package app.drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "FullTextSearchFilterCreator")
@SafeParcelable.Reserved(1000)
public final class FullTextSearchFilter extends AbstractFilter {

	public static final Parcelable.Creator<FullTextSearchFilter> CREATOR = new FullTextSearchFilterCreator();

	@SafeParcelable.Field(id = 1)
	private final String text;

	@SafeParcelable.Constructor
	public FullTextSearchFilter(@SafeParcelable.Param(id = 1) String text) {
		this.text = text;
	}

	@Override
	public final <F> F accept(FilterVisitor<F> visitor) {
		return visitor.visitFullText(text);
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int header = SafeParcelWriter.beginObjectHeader(parcel);
		// A null text writes no field, so it comes back null after unparcelling.
		SafeParcelWriter.writeString(parcel, 1, text, false);
		SafeParcelWriter.finishObjectHeader(parcel, header);
	}

}
