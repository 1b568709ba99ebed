// Stand-in for the ad/consent SDK's DebugPrint: debug lines go to logcat.
package com.xiaozhou.gremorelib.oututils;

import android.util.Log;

public final class DebugPrint {
    private DebugPrint() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
