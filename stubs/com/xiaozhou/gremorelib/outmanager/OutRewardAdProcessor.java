// Stand-in for the ad/consent SDK's OutRewardAdProcessor: no reward ad; the reward is granted at once.
package com.xiaozhou.gremorelib.outmanager;

import android.app.Activity;

import com.xiaozhou.gremorelib.outmanager.listener.IOutRewardCallback;

public final class OutRewardAdProcessor {
    private OutRewardAdProcessor() {
    }

    public static void showRewardAd(Activity activity, String scene, IOutRewardCallback callback) {
        callback.onRewardEnd();
    }
}
