// Stand-in for the ad/consent SDK's AppUtils: the app's label from the package manager.
package com.xiaozhou.gremorelib.oututils;

import android.content.Context;

import com.xiaozhou.gremorelib.AdManager;

public final class AppUtils {
    private AppUtils() {
    }

    public static String getAppName() {
        Context context = AdManager.getContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
