/*
 * Declares a parcelable read-only record type with a name, a nullable title, nullable URIs,
 * deprecated URL getters kept by name, long values, and optional related values of types x, v, c_2
 * and g0.c.f_2. The nested a_2 and b_2 are source-only groups of int constants, and m0 and n0 are
 * long constants that both equal -1.
 */
package d.c.b.e.j;

import android.database.CharArrayBuffer;
import android.net.Uri;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.annotation.KeepName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@d.c.b.e.f.f0.d0
public interface s extends Parcelable, d.c.b.e.f.x.j<s> {
	
    /**
     * SOURCE retention drops these annotations after compilation, so they only guide tooling and
     * ints passed at run time are not checked against them.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface a_2 {
        int C0 = 0;
        int D0 = 1;
        int E0 = 2;
        int F0 = 3;
    }

    /**
     * b_2 has no values from 1 to 3; its values are -1, 0 and 4.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface b_2 {
        int G0 = -1;
        int H0 = 0;
        
        int I0 = 4;
    }

    long m0 = -1L;

    long n0 = -1L;

    @RecentlyNonNull String E2();

    boolean H0();

    @Deprecated
    long J0();

    void K(@RecentlyNonNull CharArrayBuffer dataOut);

    @RecentlyNullable
    x O1();

    @RecentlyNullable
    v W0();

    long Z();

    @RecentlyNullable
    Uri b();
    
    @RecentlyNullable
    Uri d0();

    void f(@RecentlyNonNull CharArrayBuffer dataOut);
    
    @RecentlyNonNull String g();

    @Deprecated
    @RecentlyNullable
    @KeepName
    String getBannerImageLandscapeUrl();

    @Deprecated
    @RecentlyNullable
    @KeepName
    String getBannerImagePortraitUrl();

    @Deprecated
    @RecentlyNullable
    @KeepName
    String getHiResImageUrl();

    @Deprecated
    @RecentlyNullable
    @KeepName
    String getIconImageUrl();

    @RecentlyNonNull String getName();

    @RecentlyNullable
    String getTitle();

    @RecentlyNullable
    Uri m();

    boolean q0();

    @RecentlyNullable c_2 r0();
    
    @RecentlyNullable
    Uri v();

    @RecentlyNullable
    String zzk();
    
    boolean zzl();

    @Deprecated
    int zzm();
    
    boolean zzn();
    
    @Nullable
    d.c.b.e.j.g0.c.f_2 zzo();

    long zzp();
  
}
