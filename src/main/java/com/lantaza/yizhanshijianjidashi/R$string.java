package com.lantaza.yizhanshijianjidashi;

public final class R$string {
    /**
     * These are string ids, not text. getString returns the value for the current locale.
     */
    public static int app_icp = 0x7f10001c;
    public static int app_name = 0x7f10001d;
    public static int app_version_text = 0x7f10001e;
    public static int profile_subtitle = 0x7f1000dd;

    private R$string() {}
}
