/*
 * Deprecated client-argument API: getCurrentGame returns an f_2 directly, and loadGame wraps a_2,
 * a releasable result exposing the loaded g_2 buffer.
 */
package d.c.b.e.j;

import androidx.annotation.RecentlyNonNull;

@Deprecated
public interface n {

	@Deprecated
	interface a_2 extends com.google.android.gms.common.api.Releasable,
			com.google.android.gms.common.api.Result {

		@RecentlyNonNull
		g_2 getGames();
	}

	@RecentlyNonNull f_2 getCurrentGame(@RecentlyNonNull d.c.b.e.f.v.k gsc);

	@RecentlyNonNull d.c.b.e.f.v.n<a_2> loadGame(@RecentlyNonNull d.c.b.e.f.v.k gsc);
}
