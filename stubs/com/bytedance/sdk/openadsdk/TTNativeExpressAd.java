// Stand-in for the ad SDK's TTNativeExpressAd: an ad with no view to show.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTNativeExpressAd {
    private final MediationBaseManager manager = new MediationBaseManager();

    public void uploadDislikeEvent(String event) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
    }

    /** No view: callers show nothing. */
    public View getExpressAdView() {
        // Always null in this stub, unlike the real SDK, which gives the rendered ad view; the
        // listener setter above ignores its argument.
        return null;
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
