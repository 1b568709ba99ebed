package com.lantaza.yizhanshijianjidashi;

/**
 * These are resource ids, not ARGB values. Resolve them with ContextCompat.getColor or
 * Resources.getColor before painting. Every id here shares type byte 0x05.
 */
public final class R$color {
    /**
     * The fields are not final, so they are not constant expressions. They cannot be switch case
     * labels and must be compared at run time.
     */
    public static int bg = 0x7f05004e;
    public static int brand_g1 = 0x7f050054;
    public static int brand_g2 = 0x7f050055;
    public static int brand_g3 = 0x7f050056;
    public static int clip_0 = 0x7f050065;
    public static int clip_1 = 0x7f050066;
    public static int clip_2 = 0x7f050067;
    public static int clip_3 = 0x7f050068;
    public static int clip_4 = 0x7f050069;
    public static int clip_5 = 0x7f05006a;
    public static int clip_6 = 0x7f05006b;
    public static int clip_7 = 0x7f05006c;
    /**
     * Entry numbers need not run on. coral is entry 0xbc while clip_7 is 0x6c, so no color can be
     * reached by adding an offset to another.
     */
    public static int coral = 0x7f0500bc;
    public static int coral_soft = 0x7f0500bd;
    public static int dark_bg = 0x7f0500be;
    public static int dark_bg_deep = 0x7f0500bf;
    public static int dark_line = 0x7f0500c0;
    public static int dark_surface = 0x7f0500c1;
    public static int gesture_bar = 0x7f0500f2;
    public static int grape = 0x7f0500f4;
    public static int grape_soft = 0x7f0500f5;
    public static int ink = 0x7f0500fa;
    public static int ink_a60 = 0x7f0500fb;
    public static int ink_faint = 0x7f0500fc;
    public static int ink_soft = 0x7f0500fd;
    public static int line = 0x7f050129;
    public static int line_strong = 0x7f05012a;
    public static int mint = 0x7f05037f;
    public static int mint_soft = 0x7f050380;
    public static int nav_bg = 0x7f0503b8;
    public static int rose = 0x7f0503cc;
    public static int rose_soft = 0x7f0503cd;
    public static int sky = 0x7f0503d2;
    public static int sky_soft = 0x7f0503d3;
    public static int sun = 0x7f0503d4;
    public static int sun_soft = 0x7f0503d5;
    public static int surface = 0x7f0503d6;
    public static int toast_bg = 0x7f0503df;
    public static int white_a20 = 0x7f0503e5;
    public static int white_a40 = 0x7f0503e6;
    public static int white_a60 = 0x7f0503e7;

    private R$color() {}
}
