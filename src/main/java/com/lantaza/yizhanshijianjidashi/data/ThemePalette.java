package com.lantaza.yizhanshijianjidashi.data;

/** 8 色主题调色板。 */
public abstract class ThemePalette {
    /** 主题取色的 8 个颜色。 */
    public static final String[] THEME_COLORS =
            new String[]{"#ff6a45", "#7c4dff", "#17c3a2", "#ffb020",
                    "#2ba8f0", "#ff4d7d", "#ff8a5c", "#5c8aff"};
}
