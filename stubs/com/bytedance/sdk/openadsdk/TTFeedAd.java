// Stand-in for the ad SDK's TTFeedAd: rendering reports a failure, so nothing is shown.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public class TTFeedAd {
    private final MediationNativeManager manager = new MediationNativeManager();
    private MediationExpressRenderListener renderListener;

    public void uploadDislikeEvent(String event) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public MediationNativeManager getMediationManager() {
        return manager;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.renderListener = listener;
    }

    public void render() {
        // Always reports a failure, so nothing shows; the real SDK renders the ad and calls
        // onRenderSuccess when it can.
        if (renderListener != null) {
            renderListener.onRenderFail(null, "no ad", 0);
        }
    }
}
