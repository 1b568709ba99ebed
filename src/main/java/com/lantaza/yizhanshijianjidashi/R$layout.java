package com.lantaza.yizhanshijianjidashi;

/**
 * Pass these to setContentView or LayoutInflater.inflate. Type byte 0x0b marks them as layouts.
 */
public final class R$layout {
    public static int activity_camera = 0x7f0b001d;
    public static int activity_editor = 0x7f0b001f;
    public static int activity_main = 0x7f0b0020;
    public static int activity_media_picker = 0x7f0b0021;
    public static int activity_projects = 0x7f0b0023;
    public static int activity_splash = 0x7f0b0024;
    public static int fragment_convert = 0x7f0b003b;
    public static int fragment_gallery = 0x7f0b003c;
    public static int fragment_home = 0x7f0b003d;
    public static int fragment_profile = 0x7f0b003e;
    public static int sheet_albums = 0x7f0b014a;

    private R$layout() {}
}
