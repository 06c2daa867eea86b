package d.c.b.e.j;

import androidx.annotation.RecentlyNonNull;

/**
 * Counterpart of n without the client argument; results come back as Tasks.
 */
public interface o {

    @RecentlyNonNull
    com.google.android.gms.tasks.Task<f_2> getCurrentGame();

    @RecentlyNonNull
    com.google.android.gms.tasks.Task<b_2<f_2>> loadGame();
}
