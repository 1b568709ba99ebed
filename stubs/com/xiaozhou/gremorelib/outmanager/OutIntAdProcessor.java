// Stand-in for the ad/consent SDK's OutIntAdProcessor: no interstitial ad is shown.
package com.xiaozhou.gremorelib.outmanager;

import android.app.Activity;

public final class OutIntAdProcessor {
    private OutIntAdProcessor() {
    }

    public static void showSingleIntAd(Activity activity, String scene) {
    }
}
