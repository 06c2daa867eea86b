/*
 * Declares a parcelable, read-only record type whose getters return URIs, strings, flags and ints,
 * plus three methods that write into a caller-supplied CharArrayBuffer. g_2 returns h_2 rows typed
 * as this interface.
 */
package d.c.b.e.j;

import android.database.CharArrayBuffer;
import android.net.Uri;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepName;

public interface f_2 extends Parcelable, d.c.b.e.f.x.j<f_2> {

	@RecentlyNonNull
	Uri I2();

	boolean T();

	@RecentlyNonNull
	String Y();

	@RecentlyNonNull
	String Z0();

	@RecentlyNonNull
	Uri b();
	
	void c(
			@RecentlyNonNull CharArrayBuffer buffer);

	void f(@RecentlyNonNull CharArrayBuffer buffer);

	@RecentlyNonNull
	String g();

	@RecentlyNonNull
	String getDescription();

	@Deprecated
	@RecentlyNonNull
	@KeepName
	String getFeaturedImageUrl();

	@Deprecated
	@RecentlyNonNull
	@KeepName
	String getHiResImageUrl();

	@Deprecated
	@RecentlyNonNull
	@KeepName
	String getIconImageUrl();

	boolean i1();

	@RecentlyNonNull
	String k();

	void l1(
			@RecentlyNonNull CharArrayBuffer buffer);

	@RecentlyNonNull
	Uri m();

	@RecentlyNonNull
	String p0();

	int s0();

	boolean t2();

	int x1();

	@RecentlyNonNull
	String y1();

	boolean zzc();

	boolean zzd();

	boolean zze();

	@RecentlyNonNull
	String zzf();

	@Deprecated
	boolean zzg();
	
	@Deprecated
	boolean zzh();
}
