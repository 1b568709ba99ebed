// Stand-in for the ad/consent SDK's AdManager: no ads; keeps the app context the other stand-ins use.
package com.xiaozhou.gremorelib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdNative;

public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private static Context appContext;

    private AdManager() {
    }

    /** Called once by the app's Application subclass, before any other stand-in is used. */
    public static void init(Application application) {
        appContext = application.getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }

    /** Preferences where the stand-ins keep what must outlive a start (the consent answer). */
    public static SharedPreferences getPrefs() {
        return appContext.getSharedPreferences("gremorelib", Context.MODE_PRIVATE);
    }

    public static AdManager get() {
        return INSTANCE;
    }

    public TTAdNative createAdNative(Activity activity) {
        return new TTAdNative();
    }

    // Every ad switch is off: no ads are shown.
    public static boolean isFkAdOpen() {
        return false;
    }

    public static boolean isNormalAdOpen() {
        return false;
    }

    public static boolean isNormalIntAdOpen() {
        return false;
    }
}
