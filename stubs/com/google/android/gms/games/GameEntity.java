package com.google.android.gms.games;

import android.net.Uri;

import java.util.Arrays;

/**
 * Stand-in for Play Games' GameEntity: the 25 values a game is read with from a Parcel (p0), by
 * field id 1 to 25.
 */
public final class GameEntity {

    private final Object[] values;

    public GameEntity(String s1, String s2, String s3, String s4, String s5, String s6,
                      Uri u7, Uri u8, Uri u9, boolean b10, boolean b11, String s12,
                      int i13, int i14, int i15, boolean b16, boolean b17, String s18,
                      String s19, String s20, boolean b21, boolean b22, boolean b23,
                      String s24, boolean b25) {
        values = new Object[]{s1, s2, s3, s4, s5, s6, u7, u8, u9, b10, b11, s12, i13, i14, i15,
                b16, b17, s18, s19, s20, b21, b22, b23, s24, b25};
    }

    /** The value of field id 1 to 25. */
    public Object get(int id) {
        return values[id - 1];
    }

    @Override
    public String toString() {
        return "GameEntity" + Arrays.toString(values);
    }
}
