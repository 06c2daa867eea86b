package d.c.b.e.f.v;

/**
 * Stand-in for Play services' GoogleApiClient, with the listener types a client is built with.
 */
public interface k {

    /** ConnectionCallbacks */
    interface b_2 {
    }

    /** OnConnectionFailedListener */
    interface c_2 {
    }
}
