// Stand-in for the ad/consent SDK's OutNativeProcessor: no native ad; the container is left as it is.
package com.xiaozhou.gremorelib.outmanager;

import android.app.Activity;
import android.view.ViewGroup;

public final class OutNativeProcessor {
    private OutNativeProcessor() {
    }

    public static void showNativeAd(Activity activity, ViewGroup container, String scene) {
    }
}
