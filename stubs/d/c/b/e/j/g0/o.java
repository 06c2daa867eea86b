package d.c.b.e.j.g0;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Games' client implementation: it takes the calls run on it; with no games
 * service here, each is only kept in order.
 */
public class o implements d.c.b.e.f.v.a_2.b_2 {

    private final List<Object> calls = new ArrayList<>();

    /** Runs a call for the current game. */
    public void v0(Object call) {
        calls.add(call);
    }
}
