package com.lantaza.yizhanshijianjidashi;

public final class R$style {
    public static int AppDialog = 0x7f11000c;
    public static int DialogAnimPop = 0x7f110127;
    public static int DialogAnimSheet = 0x7f110128;
    public static int GhostButton = 0x7f110134;
    public static int PrimaryButton = 0x7f11015a;
    /**
     * Underscores stand for the dots in the style name, so this field refers to
     * Theme.Yizhanshijianjidashi.Dark.
     */
    public static int Theme_Yizhanshijianjidashi = 0x7f11028b;
    public static int Theme_Yizhanshijianjidashi_Dark = 0x7f11028c;

    private R$style() {}
}
