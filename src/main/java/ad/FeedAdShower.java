/*
 * Shows one queued feed ad in a FrameLayout by rendering it through an ExpressRenderListener, and
 * only when AdManager.isFkAdOpen() allows it. FeedLoadCallback refills feedAds and clears
 * feedLoading when a load finishes, then calls showFeedAd.
 */
package ad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.xiaozhou.gremorelib.AdManager;
import com.xiaozhou.gremorelib.IShowListener;

import callback.DislikeCallback;

import java.util.LinkedList;

public abstract class  FeedAdShower {
    public static final LinkedList feedAds = new LinkedList();
    /**
     * FeedLoadCallback clears this on load success and on errors with a non-zero kind. Nothing in
     * this class sets it.
     */
    public static boolean feedLoading = false;
    public static void showFeedAd(Activity activity, FrameLayout frameLayout, IShowListener iShowListener) {
        if (frameLayout != null) {
            LinkedList linkedList = feedAds;
            if (!linkedList.isEmpty()) {
                // Returning before the poll leaves the queue untouched, so a later call can still
                // show the ad once the check passes.
                if (!AdManager.isFkAdOpen()) {
                    return;
                }
                TTFeedAd ttFeedAd = (TTFeedAd)linkedList.poll();
                ttFeedAd.uploadDislikeEvent("mediation_dislike_event");
                ttFeedAd.setDislikeCallback(activity, new DislikeCallback(26,frameLayout));
                MediationNativeManager onAdLoadEnd = ttFeedAd.getMediationManager();
                // Only express-mode ads are rendered. Any other ad has already been polled at this
                // point and is not shown.
                if (onAdLoadEnd != null && onAdLoadEnd.isExpress()) {
                    ttFeedAd.setExpressRenderListener(new ExpressRenderListener(frameLayout, ttFeedAd, iShowListener, 1));
                    ttFeedAd.render();
                }
            }
        }
    }
}
