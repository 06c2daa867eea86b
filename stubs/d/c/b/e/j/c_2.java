package d.c.b.e.j;

import android.os.Parcelable;

/**
 * Stand-in for Play Games' one-number player info contract.
 */
public interface c_2 extends Parcelable, d.c.b.e.f.x.j<c_2> {
    int B2();
}
