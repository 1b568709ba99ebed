package com.lantaza.yizhanshijianjidashi;

/**
 * Ids follow 0xPPTTEEEE: 0x7f01000c means package 0x7f, type 0x01, entry 12.
 */
public final class R$anim {
    public static int anim_float_up = 0x7f01000c;
    public static int anim_pop_in = 0x7f01000d;
    public static int anim_pop_out = 0x7f01000e;
    public static int anim_sheet_in = 0x7f01000f;
    public static int anim_sheet_out = 0x7f010010;

    private R$anim() {}
}
