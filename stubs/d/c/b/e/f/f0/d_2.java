package d.c.b.e.f.f0;

/**
 * Stand-in for Play services' RemoteCall: runs a request on a client and completes the task
 * source it is given.
 */
public interface d_2 {
    void accept(Object client, Object taskCompletionSource);
}
