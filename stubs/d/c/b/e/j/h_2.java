package d.c.b.e.j;

import android.database.CharArrayBuffer;
import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.common.data.DataHolder;

/**
 * Stand-in for Play Games' GameRef: the game at one row of a DataHolder; each value is read from
 * the row's column named after the method that reads it.
 */
public final class h_2 extends t0 implements f_2 {

    public h_2(DataHolder holder, int row) {
        super(holder, row);
    }

    private Uri uri(String column) {
        String value = string(column);
        return value == null ? null : Uri.parse(value);
    }

    private void copy(String column, CharArrayBuffer buffer) {
        char[] chars = String.valueOf(string(column)).toCharArray();
        buffer.data = chars;
        buffer.sizeCopied = chars.length;
    }

    @Override public Uri I2() { return uri("I2"); }
    @Override public boolean T() { return bool("T"); }
    @Override public String Y() { return string("Y"); }
    @Override public String Z0() { return string("Z0"); }
    @Override public Uri b() { return uri("b"); }
    @Override public void c(CharArrayBuffer buffer) { copy("c", buffer); }
    @Override public void f(CharArrayBuffer buffer) { copy("f", buffer); }
    @Override public String g() { return string("g"); }
    @Override public String getDescription() { return string("getDescription"); }
    @Override public String getFeaturedImageUrl() { return string("getFeaturedImageUrl"); }
    @Override public String getHiResImageUrl() { return string("getHiResImageUrl"); }
    @Override public String getIconImageUrl() { return string("getIconImageUrl"); }
    @Override public boolean i1() { return bool("i1"); }
    @Override public String k() { return string("k"); }
    @Override public void l1(CharArrayBuffer buffer) { copy("l1", buffer); }
    @Override public Uri m() { return uri("m"); }
    @Override public String p0() { return string("p0"); }
    @Override public int s0() { return F("s0", 0); }
    @Override public boolean t2() { return bool("t2"); }
    @Override public int x1() { return F("x1", 0); }
    @Override public String y1() { return string("y1"); }
    @Override public boolean zzc() { return bool("zzc"); }
    @Override public boolean zzd() { return bool("zzd"); }
    @Override public boolean zze() { return bool("zze"); }
    @Override public String zzf() { return string("zzf"); }
    @Override public boolean zzg() { return bool("zzg"); }
    @Override public boolean zzh() { return bool("zzh"); }

    @Override
    public f_2 freeze() {
        // Returns this row object itself, whereas Play Games' GameRef gives a separate frozen game
        // entity that no longer depends on the DataHolder.
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Always throws here, whereas Play Games' GameRef writes its frozen game entity to the
        // Parcel.
        throw new UnsupportedOperationException("A row of a data holder is not sent through a Parcel");
    }
}
