// Stand-in for the ad/consent SDK's Utils: dp to px with the app's display density.
package com.xiaozhou.gremorelib.oututils;

import com.xiaozhou.gremorelib.AdManager;

public final class Utils {
    private Utils() {
    }

    public static int dp2px(int dp) {
        float density = AdManager.getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
