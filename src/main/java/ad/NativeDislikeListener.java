/*
 * Serves both as the dislike handler for an ad shown in a FrameLayout and as a feed load listener.
 * When the user picks a dislike option, the container is emptied and hidden and the listener gets
 * onForceEnd(true). When a feed load succeeds, the ads replace FeedAdState.feedAds and the first
 * one is rendered into the same container if AdManager.isNormalAdOpen() allows it.
 */
package ad;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.xiaozhou.gremorelib.AdManager;
import com.xiaozhou.gremorelib.IShowListener;

import java.util.LinkedList;
import java.util.List;

import kotlinx.coroutines.x_2;

public final class NativeDislikeListener implements TTAdDislike.DislikeInteractionCallback, TTAdNative.FeedAdListener {
    public final FrameLayout container;
    public final IShowListener listener;

    public NativeDislikeListener(FrameLayout container, IShowListener iShowListener) {
        this.container = container;
        this.listener = iShowListener;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onError(int i, String str) {
        // A failed load only clears FeedAdState.feedLoading. The listener is not told.
        x_2.c("NativeShower");
        FeedAdState.feedLoading = false;
    }

    @Override
    public final void onFeedAdLoad(List list) {
        FeedAdState.feedLoading = false;
        x_2.c("NativeShower");
        IShowListener iShowListener = this.listener;
        if (iShowListener != null) {
            iShowListener.onAdLoadEnd(true);
        }
        LinkedList linkedList = FeedAdState.feedAds;
        linkedList.clear();
        linkedList.addAll(list);
        FrameLayout frameLayout = this.container;
        // Unlike FeedAdShower.showFeedAd, this path checks isNormalAdOpen() instead of
        // isFkAdOpen() and passes 0 instead of 1 to ExpressRenderListener. Ads that are not in
        // express mode are polled but never rendered.
        if (frameLayout != null && !linkedList.isEmpty() && AdManager.isNormalAdOpen()) {
            TTFeedAd ttFeedAd = (TTFeedAd) linkedList.poll();
            ttFeedAd.uploadDislikeEvent("mediation_dislike_event");
            MediationNativeManager onAdLoadEnd = ttFeedAd.getMediationManager();
            if (onAdLoadEnd != null && onAdLoadEnd.isExpress()) {
                ttFeedAd.setExpressRenderListener(new ExpressRenderListener(frameLayout, ttFeedAd, iShowListener, 0));
                ttFeedAd.render();
            }
        }
    }

    /**
     * Runs the same way for any chosen option, whatever its arguments. With a null container
     * nothing happens and the listener is not notified.
     */
    @Override
    public final void onSelected(int i, String str, boolean z) {

        FrameLayout frameLayout = this.container;
        if (frameLayout != null) {
            frameLayout.removeAllViews();
            frameLayout.setVisibility(View.GONE);
            IShowListener iShowListener = this.listener;
            if(iShowListener!=null){
                iShowListener.onForceEnd(true);
            }
        }
    }

    @Override
    public final void onShow() {
    }
}
