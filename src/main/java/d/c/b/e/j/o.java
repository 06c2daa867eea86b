package d.c.b.e.j;

import androidx.annotation.RecentlyNonNull;

/**
 * Counterpart of n without the client argument; results come back as d.c.b.e.q.m.
 */
public interface o {

    @RecentlyNonNull
    d.c.b.e.q.m<f_2> getCurrentGame();

    @RecentlyNonNull
    d.c.b.e.q.m<b_2<f_2>> loadGame();
}
