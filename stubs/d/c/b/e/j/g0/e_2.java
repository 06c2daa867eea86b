package d.c.b.e.j.g0;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.games.zzfi;

/**
 * Stand-in for Play Games' client binder contract: the popup location it reports.
 */
public interface e_2 extends IInterface {
    zzfi a1() throws RemoteException;
}
