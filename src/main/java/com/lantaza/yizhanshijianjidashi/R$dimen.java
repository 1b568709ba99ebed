package com.lantaza.yizhanshijianjidashi;

/**
 * Each field names a dimension resource, not a pixel count. getDimensionPixelSize or getDimension
 * applies the device density when resolving it.
 */
public final class R$dimen {
    public static int bottom_nav_height = 0x7f060055;
    public static int btn_height = 0x7f060056;
    public static int capture_btn_size = 0x7f060057;
    public static int content_bottom_reserve = 0x7f060063;
    public static int gap_2xl = 0x7f060483;
    public static int gap_lg = 0x7f060484;
    public static int gap_md = 0x7f060485;
    public static int gap_sm = 0x7f060486;
    public static int gap_xl = 0x7f060487;
    public static int gap_xs = 0x7f060488;
    public static int icon_size_lg = 0x7f060490;
    public static int icon_size_md = 0x7f060491;
    public static int icon_size_sm = 0x7f060492;
    public static int input_height = 0x7f060493;
    public static int page_padding = 0x7f0607fc;
    public static int page_padding_lg = 0x7f0607fd;

    /**
     * 圆角 token
     */
    public static int radius_2xl = 0x7f0607fe;
    public static int radius_full = 0x7f0607ff;
    public static int radius_lg = 0x7f060800;
    public static int radius_md = 0x7f060801;
    public static int radius_sm = 0x7f060802;
    public static int radius_xl = 0x7f060803;

    /**
     * 字号 token
     */
    public static int text_2xl = 0x7f060835;
    public static int text_3xl = 0x7f060836;
    public static int text_4xl = 0x7f060837;
    public static int text_base = 0x7f060838;
    public static int text_lg = 0x7f060839;
    public static int text_md = 0x7f06083a;
    public static int text_sm = 0x7f06083b;
    public static int text_xl = 0x7f06083c;
    public static int text_xs = 0x7f06083d;
    /**
     * Type byte 0x06 is shared by every field here, including the token groups marked above.
     */
    public static int top_bar_height = 0x7f060846;

    /**
     * The class holds only static ids, and the private constructor keeps it from being created.
     */
    private R$dimen() {}
}
