package d.c.b.e.j.g0;

/**
 * Stand-in for Play Games' client implementation: it takes the calls run on it; with no games
 * service here, nothing runs them.
 */
public class o implements d.c.b.e.f.v.a_2.b_2 {

    /** Runs a call for the current game. */
    public void v0(Object call) {
    }
}
