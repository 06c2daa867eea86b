package d.c.b.e.f.v;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Play services' ApiException: carries the status of a failed call.
 */
public class b_2 extends Exception {

    private final Status status;

    public b_2(Status status) {
        super(status.getStatusCode() + ": " + status.P2());
        this.status = status;
    }

    /** getStatusCode */
    public int b() {
        return status.getStatusCode();
    }
}
