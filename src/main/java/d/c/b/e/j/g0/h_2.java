/*
 * Serves as the Binder stub base for e_2. The constructor hands the descriptor string to zza, and
 * incoming transactions reach the zza(int, Parcel, Parcel, int) override, which answers from a1().
 */
package d.c.b.e.j.g0;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.games.zza;
import com.google.android.gms.internal.games.zzd;
import com.google.android.gms.internal.games.zzfi;

public abstract class h_2 extends zza implements e_2 {
    public h_2() {
        super("com.google.android.gms.games.internal.IGamesClient");
    }

    // Only transaction 1001 is handled: it replies with the parcelable returned by a1().
    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1001) {
            return false;
        }
        zzfi result = a1();
        // The no-exception header must come before the result, because the reading side checks it
        // for an exception first and only then reads the parcelable.
        reply.writeNoException();
        zzd.zzb(reply, result);
        return true;
    }
}
