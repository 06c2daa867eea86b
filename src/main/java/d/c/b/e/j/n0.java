/*
 * Views one DataHolder row as a c_2, reading the int column that the given i_2 columns object
 * names. freeze copies the row into an m0, and equals, hashCode and toString delegate to m0, so a
 * row view and its frozen copy compare and print alike.
 */
package d.c.b.e.j;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.google.android.gms.common.data.DataHolder;

@SuppressLint("ParcelCreator")
public final class n0 extends t0 implements c_2 {
	private final d.c.b.e.j.g0.c.i_2 columns;

	public n0(DataHolder holder, int dataRow,
			d.c.b.e.j.g0.c.i_2 columns) {
		super(holder, dataRow);
		this.columns = columns;
	}	
	
	@Override
	public final int B2() {
		return F(columns.P, 0);
	}

	public final boolean H() {
		return (y(columns.P))
				&& (!z(columns.P));
	}

	@Override
	public final boolean equals(Object obj) {
		return m0.N2(this, obj);
	}

	@Override
	public final c_2 freeze() {
		return new m0(this);
	}

	@Override
	public final int hashCode() {
		return m0.M2(this);
	}

	@Override
	public final String toString() {
		return m0.O2(this);
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags)
	{
		// Parcels a fresh m0 copy, so the written form matches what freeze produces.
		new m0(this).writeToParcel(dest, flags);
	}

	@Override
	public final int describeContents()
	{
		return 0;
	}
}
