/*
 * Names the indices of a theme's typed-array resource. Theme reads its id and name from SLOT_0,
 * and reads its 18 colors at offsets 2 to 19 directly rather than through these constants.
 */
package app.sudoku.theme;

public final class ThemeAttrs {

    public static final ThemeAttrs INSTANCE = new ThemeAttrs();

    public static final int SLOT_0 = 0; // Id and name
    public static final int SLOT_1 = 1;
    public static final int SLOT_2 = 2;
    public static final int SLOT_3 = 3;
    public static final int SLOT_4 = 4;
    public static final int SLOT_5 = 5;
    public static final int SLOT_6 = 6;
    public static final int SLOT_7 = 7;
    public static final int SLOT_8 = 8;
    public static final int SLOT_9 = 9;
    public static final int SLOT_10 = 10;
    public static final int SLOT_11 = 11;
    public static final int SLOT_12 = 12;
    public static final int SLOT_13 = 13;
    public static final int SLOT_14 = 14;
    public static final int SLOT_15 = 15;
    public static final int SLOT_16 = 16;
    public static final int SLOT_17 = 17;
    public static final int SLOT_18 = 18;

    /**
     * Private, so the only instance is INSTANCE.
     */
    private ThemeAttrs() {  }
}
