package com.lantaza.yizhanshijianjidashi;

public final class R$mipmap {
    /**
     * Launcher icon id, type byte 0x0d; the system picks the density variant.
     */
    public static int ic_launcher = 0x7f0d0002;

    private R$mipmap() {}
}
