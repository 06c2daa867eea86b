package d.c.b.e.j.g0.c;

/**
 * Stand-in for Play Games' player column names: P is the column of the one-number player info.
 */
public final class i_2 {

    public final String P;

    public i_2(String column) {
        this.P = column;
    }
}
