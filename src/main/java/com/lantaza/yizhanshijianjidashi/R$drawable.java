package com.lantaza.yizhanshijianjidashi;

/**
 * Drawable ids use type byte 0x07. Load them through ContextCompat.getDrawable or
 * setImageResource, not by their numeric value.
 */
public final class R$drawable {
    public static int bg_blob_grape = 0x7f0700e1;
    public static int bg_blob_sun = 0x7f0700e2;
    public static int bg_blob_white = 0x7f0700e3;
    public static int bg_brand_gradient = 0x7f0700e4;
    public static int bg_btn_danger = 0x7f0700e5;
    public static int bg_btn_ghost = 0x7f0700e6;
    public static int bg_btn_primary = 0x7f0700e7;
    public static int bg_capture_btn = 0x7f0700e8;
    public static int bg_card = 0x7f0700e9;
    public static int bg_card_sm = 0x7f0700ea;
    public static int bg_chip = 0x7f0700eb;
    public static int bg_chip_dark = 0x7f0700ec;
    public static int bg_chip_dark_selected = 0x7f0700ed;
    public static int bg_chip_selected = 0x7f0700ee;
    /**
     * bg_clip_0 to bg_clip_7 are consecutive here (0x7f0700ef to 0x7f0700f6), but nothing in this
     * class promises that. Pick them by field, not by adding an index to bg_clip_0.
     */
    public static int bg_clip_0 = 0x7f0700ef;
    public static int bg_clip_1 = 0x7f0700f0;
    public static int bg_clip_2 = 0x7f0700f1;
    public static int bg_clip_3 = 0x7f0700f2;
    public static int bg_clip_4 = 0x7f0700f3;
    public static int bg_clip_5 = 0x7f0700f4;
    public static int bg_clip_6 = 0x7f0700f5;
    public static int bg_clip_7 = 0x7f0700f6;
    public static int bg_dark_radial = 0x7f0700f7;
    public static int bg_dash_cell = 0x7f0700f8;
    public static int bg_dialog = 0x7f0700f9;
    public static int bg_dot_rose = 0x7f0700fa;
    public static int bg_flip_btn = 0x7f0700fb;
    public static int bg_focus_frame = 0x7f0700fc;
    public static int bg_gesture_bar = 0x7f0700fd;
    public static int bg_home_card_blob = 0x7f0700fe;
    public static int bg_home_start_btn = 0x7f0700ff;
    public static int bg_icon_coral = 0x7f070100;
    public static int bg_icon_grape = 0x7f070101;
    public static int bg_icon_mint = 0x7f070102;
    public static int bg_input = 0x7f070103;
    public static int bg_mesh = 0x7f070104;
    public static int bg_pill_black40 = 0x7f070105;
    public static int bg_pill_coral = 0x7f070106;
    public static int bg_pill_white15 = 0x7f070107;
    public static int bg_preview_box = 0x7f070108;
    public static int bg_progress_fill = 0x7f070109;
    public static int bg_progress_track = 0x7f07010a;
    public static int bg_pulse_ring = 0x7f07010b;
    public static int bg_refund_soft_btn = 0x7f07010c;
    public static int bg_sheet = 0x7f07010d;
    public static int bg_shutter_ring = 0x7f07010e;
    public static int bg_splash_logo_card = 0x7f07010f;
    public static int bg_toast = 0x7f070110;
    public static int bg_watermark_box = 0x7f070111;
    public static int bg_web_progress = 0x7f070112;
    /**
     * Entry numbers jump, for example 0x128 to 0x12f, so any arithmetic between neighbouring ids
     * can land on an unrelated drawable.
     */
    public static int ic_back = 0x7f070128;
    public static int ic_camera_mini = 0x7f07012f;
    public static int ic_capture = 0x7f070130;
    public static int ic_chevron = 0x7f070131;
    public static int ic_clock = 0x7f070133;
    public static int ic_close = 0x7f070135;
    public static int ic_convert = 0x7f070136;
    public static int ic_crop = 0x7f070137;
    public static int ic_doc = 0x7f070138;
    public static int ic_edit = 0x7f070139;
    public static int ic_export = 0x7f07013a;
    public static int ic_feedback = 0x7f07013b;
    public static int ic_flip = 0x7f07013c;
    public static int ic_gallery = 0x7f07013d;
    public static int ic_image = 0x7f07013e;
    public static int ic_launcher_foreground = 0x7f070140;
    public static int ic_list = 0x7f070141;
    public static int ic_logo = 0x7f070142;
    public static int ic_me = 0x7f070146;
    public static int ic_music = 0x7f07014b;
    public static int ic_mute = 0x7f07014c;
    public static int ic_pause = 0x7f07014d;
    public static int ic_phone = 0x7f07014e;
    public static int ic_play = 0x7f07014f;
    public static int ic_plus = 0x7f070150;
    public static int ic_ratio = 0x7f070151;
    public static int ic_refund = 0x7f070152;
    public static int ic_reverse = 0x7f070153;
    public static int ic_separate = 0x7f070155;
    public static int ic_share = 0x7f070156;
    public static int ic_shield = 0x7f070157;
    public static int ic_speed = 0x7f070158;
    public static int ic_split = 0x7f070159;
    public static int ic_tab_create = 0x7f07015b;
    public static int ic_text = 0x7f07015c;
    public static int ic_trash = 0x7f07015d;
    public static int ic_trim = 0x7f07015e;
    public static int ic_upload = 0x7f07015f;
    public static int ic_video = 0x7f070160;
    public static int ic_volume = 0x7f070161;
    public static int ic_watermark = 0x7f070162;

    private R$drawable() {}
}
