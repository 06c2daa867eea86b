package com.google.android.gms.games;

import android.net.Uri;

/**
 * Stand-in for Play Games' GameEntity: a game made from the 25 values read from a Parcel (p0);
 * nothing here reads them back.
 */
public final class GameEntity {

    public GameEntity(String s1, String s2, String s3, String s4, String s5, String s6,
                      Uri u7, Uri u8, Uri u9, boolean b10, boolean b11, String s12,
                      int i13, int i14, int i15, boolean b16, boolean b17, String s18,
                      String s19, String s20, boolean b21, boolean b22, boolean b23,
                      String s24, boolean b25) {
    }
}
