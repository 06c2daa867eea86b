package d.c.b.e.j;

/**
 * Stand-in for Play Games' PlayersClient (made by i_2.z).
 */
public interface a0 {
    com.google.android.gms.tasks.Task<s> getCurrentPlayer();
}
