/*
 * Exposes each row of a DataHolder as an f_2: get wraps the shared holder and the row index in a
 * new h_2.
 */
package d.c.b.e.j;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.data.DataHolder;

public final class g_2 extends d.c.b.e.f.x.a_2<f_2> {


	public g_2(@RecentlyNonNull DataHolder dataHolder) {
		super(dataHolder);
	}

	@RecentlyNonNull
	@Override
	public final f_2 get(int row) {
		return new h_2(a, row);
	}
}
