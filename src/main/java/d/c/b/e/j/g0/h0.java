/*
 * Declares the Binder callback interface that g_2 calls take as their first argument, through
 * which their results come back. Every method returns void, so data travels only toward the
 * implementer. Most methods deliver a DataHolder, and others an int code alone or paired with a
 * Bundle, String or boolean, a Status, or one of two b_2 result types.
 */
package d.c.b.e.j.g0;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

import d.c.b.e.g.a_2;
import d.c.b.e.j.l0.b_2;

public interface h0 extends IInterface {
    /**
     * A, H2, K1, O, j2 and k0 all take a DataHolder with a String array, so the parameter list
     * alone never tells which one a caller meant.
     */
    void A(DataHolder data, String[] values) throws RemoteException;

    void A0(DataHolder data) throws RemoteException;

    void A1(DataHolder data) throws RemoteException;

    void A2(DataHolder data) throws RemoteException;

    void B(DataHolder data) throws RemoteException;

    void B1(DataHolder data) throws RemoteException;

    void B2(DataHolder data) throws RemoteException;

    void C1(DataHolder data) throws RemoteException;

    void C2(DataHolder data) throws RemoteException;

    void D2(DataHolder data) throws RemoteException;

    void H0(DataHolder data) throws RemoteException;

    void H2(DataHolder data, String[] values) throws RemoteException;

    void I(DataHolder data) throws RemoteException;

    void I0(DataHolder data) throws RemoteException;

    void K1(DataHolder data, String[] values) throws RemoteException;

    void K2(DataHolder data) throws RemoteException;

    /**
     * Here b_2 is the type imported from d.c.b.e.j.l0, not the d.c.b.e.j.i0.a type that r
     * receives.
     */
    void L(int value, b_2 result) throws RemoteException;

    /**
     * L1 carries three a_2 values beside the DataHolder and String. They share one declared type,
     * so only their position tells them apart and swapping them still compiles.
     */
    void L1(DataHolder data, String text, a_2 object, a_2 object2, a_2 object3) throws RemoteException;

    void L2(DataHolder data) throws RemoteException;

    void M(DataHolder data) throws RemoteException;

    void M1(DataHolder data) throws RemoteException;

    void O(DataHolder data, String[] values) throws RemoteException;

    void O0(int value, Bundle bundle) throws RemoteException;

    void O1(DataHolder data) throws RemoteException;

    void P(int value, Bundle bundle) throws RemoteException;

    void P0(DataHolder data) throws RemoteException;

    void P1(int value, String text) throws RemoteException;

    void Q0(DataHolder data) throws RemoteException;

    void R(DataHolder data) throws RemoteException;

    void R0(int value, String text) throws RemoteException;

    void S(DataHolder data) throws RemoteException;

    void U0(int value) throws RemoteException;

    void V1(DataHolder data) throws RemoteException;

    void W(DataHolder data) throws RemoteException;

    void W1(DataHolder data) throws RemoteException;

    void X(DataHolder data) throws RemoteException;

    void Y(int value, Bundle bundle) throws RemoteException;

    void Y0(DataHolder data) throws RemoteException;

    void Y1(DataHolder data) throws RemoteException;

    void Z(DataHolder data, a_2 object) throws RemoteException;

    void a(int value) throws RemoteException;

    void a2(DataHolder data) throws RemoteException;

    void b1(DataHolder data) throws RemoteException;

    void c(int value, Bundle bundle) throws RemoteException;

    void c0(DataHolder data) throws RemoteException;

    void d0(DataHolder data) throws RemoteException;

    /**
     * e0 pairs a Status with a String, while zzb(Status) delivers the Status alone.
     */
    void e0(Status status, String text) throws RemoteException;

    void h0(DataHolder data) throws RemoteException;

    /**
     * i() carries no data, so the call itself is the whole signal.
     */
    void i() throws RemoteException;

    void i2(DataHolder data) throws RemoteException;

    void j0(DataHolder data) throws RemoteException;

    void j1(DataHolder data) throws RemoteException;

    void j2(DataHolder data, String[] values) throws RemoteException;

    void k0(DataHolder data, String[] values) throws RemoteException;

    void k2(DataHolder data) throws RemoteException;

    void l(DataHolder data) throws RemoteException;

    void m(int value, boolean flag) throws RemoteException;

    void m2(DataHolder data) throws RemoteException;

    void n(int value, String text, boolean flag) throws RemoteException;

    /**
     * n0 receives an array of DataHolders. Each element is a separate Closeable and is released
     * only by its own close().
     */
    void n0(DataHolder[] data) throws RemoteException;

    void n1(DataHolder data) throws RemoteException;

    void o2(DataHolder data) throws RemoteException;

    void p2(int value, int value2, String text) throws RemoteException;

    void q0(DataHolder data) throws RemoteException;

    /**
     * The result type is fully qualified because b_2 is already imported from d.c.b.e.j.l0, and a
     * second import of the same simple name would not compile.
     */
    void r(d.c.b.e.j.i0.a.b_2 result) throws RemoteException;

    void r1(int value, String text) throws RemoteException;

    void t(DataHolder data) throws RemoteException;

    void t0(DataHolder data) throws RemoteException;

    void u(DataHolder data) throws RemoteException;

    void u1(DataHolder data) throws RemoteException;

    /**
     * u2 delivers two DataHolders at once, and each one needs its own close.
     */
    void u2(DataHolder data, DataHolder data2) throws RemoteException;

    void v1(DataHolder data) throws RemoteException;

    void x(int value, Bundle bundle) throws RemoteException;

    void x0(DataHolder data) throws RemoteException;

    void y1(DataHolder data) throws RemoteException;

    void z(DataHolder data) throws RemoteException;

    /**
     * zza has an (int, String) form and a boolean form, and zzc has int, String and (int, String)
     * forms, so the argument count and type choose between them at compile time.
     */
    void zza(int value, String text) throws RemoteException;

    void zza(boolean flag) throws RemoteException;

    void zzb(int value) throws RemoteException;

    /**
     * A bare null argument cannot match zzb(int), but it matches the Status, DataHolder and String
     * forms alike. So zzb(null) is ambiguous and needs a cast to compile.
     */
    void zzb(Status status) throws RemoteException;

    void zzb(DataHolder data) throws RemoteException;

    void zzb(String text) throws RemoteException;

    void zzc(int value) throws RemoteException;

    void zzc(int value, String text) throws RemoteException;

    void zzc(String text) throws RemoteException;

    /**
     * zzd through zzg each take either an int or a String, so a null argument resolves to the
     * String form because null is never an int.
     */
    void zzd(int value) throws RemoteException;

    void zzd(String text) throws RemoteException;

    void zze(int value) throws RemoteException;

    void zze(String text) throws RemoteException;

    void zzf(int value) throws RemoteException;

    void zzf(String text) throws RemoteException;

    void zzg(int value) throws RemoteException;

    void zzg(String text) throws RemoteException;

    void zzh(int value) throws RemoteException;

    void zzi(int value) throws RemoteException;

    void zzj(int value) throws RemoteException;

    void zzk(int value) throws RemoteException;

    void zzm(int value) throws RemoteException;
}
