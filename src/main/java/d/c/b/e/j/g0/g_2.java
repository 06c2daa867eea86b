/*
 * Declares a Binder interface whose every method may cross a process boundary, so each one can
 * throw RemoteException. Most void methods take an h0 as their first argument and return nothing.
 * Their outcome reaches the caller later through that h0, not on return. The other methods hand
 * back an Intent, DataHolder, String, int, Bundle or PendingIntent directly from the call. T0
 * takes an e_2 in place of an h0, and S1, l1, q1, zza, zzb and zzbd take no callback at all.
 */
package d.c.b.e.j.g0;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.PlayerEntity;

import d.c.b.e.g.a_2;

public interface g_2 extends IInterface {
    void D1(h0 callbacks) throws RemoteException;

    /**
     * E and f0 share the same parameter list, as do E2 and z2. Java checks types and not names, so
     * calling the wrong twin compiles without complaint.
     */
    void E(h0 callbacks, String text, int value, IBinder binder, Bundle bundle) throws RemoteException;

    Intent E0(String text, boolean flag, boolean flag2, int value) throws RemoteException;

    void E2(h0 callbacks, String text, IBinder binder, Bundle bundle) throws RemoteException;

    void F(h0 callbacks, int value, boolean flag, boolean flag2) throws RemoteException;

    void I1(h0 callbacks, long value) throws RemoteException;

    Intent J(PlayerEntity player) throws RemoteException;

    void J1(h0 callbacks, int value) throws RemoteException;

    boolean K() throws RemoteException;

    Intent L0(String text, String text2, String text3) throws RemoteException;

    void M0(h0 callbacks, String text, int value, int value2, int value3, boolean flag) throws RemoteException;

    void M2(h0 callbacks, String text, String text2, int value, int value2) throws RemoteException;

    /**
     * The item type is written with its full package because the simple name h_2 in this package
     * already names the Binder stub class in d.c.b.e.j.g0.
     */
    void N2(h0 callbacks, String text, String text2, d.c.b.e.j.j0.h_2 item, a_2 object) throws RemoteException;

    void P2(h0 callbacks) throws RemoteException;

    /**
     * DataHolder implements Closeable, so whoever receives the result of Q1 or y0 closes it when
     * done to release the rows it holds.
     */
    DataHolder Q1() throws RemoteException;

    void S0(h0 callbacks, boolean flag) throws RemoteException;

    void S1(IBinder binder, Bundle bundle) throws RemoteException;

    void T(h0 callbacks, String text, boolean flag, int value) throws RemoteException;

    /**
     * T0 alone takes an e_2, the interface that the stub base h_2 in this package implements, so
     * an instance of an h_2 subclass can be passed here.
     */
    void T0(e_2 client, long value) throws RemoteException;

    void T1(h0 callbacks) throws RemoteException;

    void V0(h0 callbacks, String text, boolean flag) throws RemoteException;

    void X1(h0 callbacks, boolean flag) throws RemoteException;

    void a0(h0 callbacks, boolean flag) throws RemoteException;

    Intent b() throws RemoteException;

    void b0(h0 callbacks, String text, long value, String text2) throws RemoteException;

    int d() throws RemoteException;

    void f0(h0 callbacks, String text, int value, IBinder binder, Bundle bundle) throws RemoteException;

    Intent f2() throws RemoteException;

    Bundle getConnectionHint() throws RemoteException;

    void h1(h0 callbacks, String text) throws RemoteException;

    void j(h0 callbacks, Bundle bundle, int value, int value2) throws RemoteException;

    void k1(h0 callbacks, boolean flag, String[] values) throws RemoteException;

    void l1(String text, int value) throws RemoteException;

    void l2(h0 callbacks) throws RemoteException;

    Intent m0(String text, int value, int value2) throws RemoteException;

    void m1(h0 callbacks, String text, int value, boolean flag, boolean flag2) throws RemoteException;

    String n2() throws RemoteException;

    void p0(h0 callbacks, boolean flag) throws RemoteException;

    /**
     * q uses the same fully qualified item type as N2, for the same reason: the package's own h_2
     * would otherwise shadow it.
     */
    void q(h0 callbacks, String text, d.c.b.e.j.j0.h_2 item, a_2 object) throws RemoteException;

    void q1(a_2 object) throws RemoteException;

    void s(h0 callbacks, String text, int value, int value2, int value3, boolean flag) throws RemoteException;

    String t1() throws RemoteException;

    void u0(h0 callbacks, String text, boolean flag) throws RemoteException;

    int v0() throws RemoteException;

    void x1(h0 callbacks, boolean flag) throws RemoteException;

    void y(h0 callbacks, boolean flag) throws RemoteException;

    DataHolder y0() throws RemoteException;

    void z2(h0 callbacks, String text, IBinder binder, Bundle bundle) throws RemoteException;

    void zza(long value) throws RemoteException;

    Intent zzao() throws RemoteException;

    Intent zzaq() throws RemoteException;

    void zzb(long value) throws RemoteException;

    void zzbd() throws RemoteException;

    String zzbe() throws RemoteException;

    Intent zzbi() throws RemoteException;

    /**
     * zzbk is the only method returning a PendingIntent rather than an Intent, so its holder can
     * fire it later instead of starting it at once.
     */
    PendingIntent zzbk() throws RemoteException;
}
