/*
 * Receives feed and native express load results, copies each returned list into the matching
 * shared queue and at once shows the first ad in the stored container. One object can serve both
 * listener interfaces. The kind value matters only when choosing the error path.
 */
package ad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.xiaozhou.gremorelib.IShowListener;

import java.util.LinkedList;
import java.util.List;

import kotlinx.coroutines.x_2;

public final class FeedLoadCallback implements TTAdNative.NativeExpressAdListener, TTAdNative.FeedAdListener {

    /**
     * On error, 0 leaves FeedAdShower.feedLoading unchanged, and any other value resets it to
     * false.
     */
    public final int kind;
    public final IShowListener listener;
    public final FrameLayout container;
    public final Activity activity;

    public FeedLoadCallback(Activity activity, FrameLayout frameLayout, IShowListener iShowListener,int kind) {
        this.kind = kind;
        this.listener = iShowListener;
        this.activity = activity;
        this.container = frameLayout;
    }

    @Override
    public final void onError(int i, String str) {
        switch (kind){
            case 0:
                x_2.c("BannerShower");
                break;
            default:
                x_2.c("RiskNativeShower");
                FeedAdShower.feedLoading = false;
                break;
        }
    }

    @Override
    public final void onFeedAdLoad(List list) {
        // The flag is reset here for every kind, unlike in onError.
        FeedAdShower.feedLoading = false;
        x_2.c("RiskNativeShower");
        IShowListener iShowListener = this.listener;
        if (iShowListener != null) {
            iShowListener.onAdLoadEnd(true);
        }
        LinkedList linkedList = FeedAdShower.feedAds;
        // Clearing first drops ads left over from an earlier load instead of showing them after
        // the new ones. An empty list leaves the queue empty, and showFeedAd then does nothing.
        linkedList.clear();
        linkedList.addAll(list);
        FeedAdShower.showFeedAd(this.activity,this.container, this.listener);
    }

    @Override
    public final void onNativeExpressAdLoad(List list) {
        LinkedList linkedList = ExpressAdShower.expressAds;
        // This replaces the express queue the same way. A failed express load goes through
        // onError, which does not touch this queue.
        linkedList.clear();
        linkedList.addAll(list);
        IShowListener iShowListener2 = this.listener;
        if (iShowListener2 != null) {
            iShowListener2.onAdLoadEnd(true);
        }
        ExpressAdShower.showExpressAd(this.activity,this.container, this.listener);
    }
}
