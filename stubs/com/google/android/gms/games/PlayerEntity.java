package com.google.android.gms.games;

import android.database.CharArrayBuffer;
import android.net.Uri;
import android.os.Parcel;

import d.c.b.e.j.c_2;
import d.c.b.e.j.s;
import d.c.b.e.j.v;
import d.c.b.e.j.x;

/**
 * Stand-in for Play Games' PlayerEntity: a local player with an id and a display name; it has no
 * images, levels or relationships.
 */
public final class PlayerEntity implements s {

    private final String playerId;
    private final String displayName;

    public PlayerEntity(String playerId, String displayName) {
        this.playerId = playerId;
        this.displayName = displayName;
    }

    /** getPlayerId */
    @Override public String E2() { return playerId; }
    /** getDisplayName */
    @Override public String g() { return displayName; }
    @Override public String getName() { return displayName; }
    @Override public PlayerEntity freeze() { return this; }

    @Override public boolean H0() { return false; }
    @Override public long J0() { return s.m0; }
    @Override public void K(CharArrayBuffer dataOut) { copy(displayName, dataOut); }
    @Override public x O1() { return null; }
    @Override public v W0() { return null; }
    @Override public long Z() { return s.n0; }
    @Override public Uri b() { return null; }
    @Override public Uri d0() { return null; }
    @Override public void f(CharArrayBuffer dataOut) { copy(null, dataOut); }
    @Override public String getBannerImageLandscapeUrl() { return null; }
    @Override public String getBannerImagePortraitUrl() { return null; }
    @Override public String getHiResImageUrl() { return null; }
    @Override public String getIconImageUrl() { return null; }
    @Override public String getTitle() { return null; }
    @Override public Uri m() { return null; }
    @Override public boolean q0() { return false; }
    @Override public c_2 r0() { return null; }
    @Override public Uri v() { return null; }
    @Override public String zzk() { return null; }
    @Override public boolean zzl() { return false; }
    @Override public int zzm() { return 0; }
    @Override public boolean zzn() { return false; }
    @Override public d.c.b.e.j.g0.c.f_2 zzo() { return null; }
    @Override public long zzp() { return s.n0; }

    private static void copy(String text, CharArrayBuffer dataOut) {
        char[] chars = text == null ? new char[0] : text.toCharArray();
        dataOut.data = chars;
        dataOut.sizeCopied = chars.length;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the id and the name, with no safe-parcel header, unlike Play Games'
        // PlayerEntity, which writes all of its fields as a safe parcel.
        dest.writeString(playerId);
        dest.writeString(displayName);
    }
}
