// Stand-in for the ad/consent SDK's ScreenUtils: the screen width from the app's display metrics.
package com.xiaozhou.gremorelib.oututils;

import com.xiaozhou.gremorelib.AdManager;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return AdManager.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
