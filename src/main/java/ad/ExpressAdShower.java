/*
 * Takes the next loaded express ad from a shared queue and puts its view into the FrameLayout the
 * caller passes in. FeedLoadCallback fills the queue when a load finishes and then calls
 * showExpressAd, so each call shows at most one ad and the rest stay queued for later calls.
 */
package ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.xiaozhou.gremorelib.IShowListener;

import java.util.LinkedList;

import media.MediaRequestHandler;

public abstract class  ExpressAdShower {
    /**
     * Holds TTNativeExpressAd objects. FeedLoadCallback clears and refills it on each express
     * load.
     */
    public static final LinkedList expressAds = new LinkedList();
    public static void showExpressAd(Activity activity, FrameLayout frameLayout, IShowListener iShowListener) {
        if (frameLayout != null) {
            LinkedList linkedList = expressAds;
            if (!linkedList.isEmpty()) {
                // The ad leaves the queue before its view is checked, so an ad whose view is null
                // is dropped, not retried.
                TTNativeExpressAd nativeAdView = (TTNativeExpressAd) linkedList.poll();
                nativeAdView.uploadDislikeEvent("mediation_dislike_event");
                // NativeDislikeListener empties and hides this same container when the user picks
                // a dislike option.
                nativeAdView.setDislikeCallback(activity, new NativeDislikeListener(frameLayout, iShowListener));
                nativeAdView.setExpressInteractionListener(new MediaRequestHandler(iShowListener, nativeAdView,22));
                View nativeView = nativeAdView.getExpressAdView();
                if (nativeView != null) {
                    if (frameLayout.getVisibility() != View.VISIBLE) {
                        frameLayout.setVisibility(View.VISIBLE);
                    }
                    frameLayout.removeAllViews();
                    frameLayout.addView(nativeView);
                }
            }
        }
    }
}
