/*
 * Handles load and cache results for full-screen video and reward video requests. The kind set at
 * construction picks which static slot and loading flag a result goes to: 0 uses the second full
 * interstitial fields on d_2, 1 uses the full interstitial fields on c, and other values use the
 * RiskFullInt fields on x_2, while onError also treats 2 as a reward load. Load callbacks clear
 * the loading flag and report onAdLoadEnd. Cache callbacks store the ad and call the matching show
 * method right away, so a full-screen ad is shown only after it is cached.
 */
package ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;
import com.bumptech.glide.c;
import com.bumptech.glide.d_2;
import com.xiaozhou.gremorelib.IShowListener;

import app.privacy.dialog.MainHandlerHolder;
import kotlinx.coroutines.x_2;
import tasks.DelayedTask;

public final class FullScreenRewardCallback implements TTAdNative.FullScreenVideoAdListener, TTAdNative.RewardVideoAdListener {
    /**
     * Only onError treats 2 as its own case. The reward callbacks ignore kind, and the full-screen
     * callbacks handle 2 like any other value that is not 0 or 1.
     */
    public final int kind;
    public final IShowListener listener;
    public final Activity activity;

    public FullScreenRewardCallback(Activity activity, IShowListener iShowListener, int kind ) {
        this.kind = kind;
        this.listener = iShowListener;
        this.activity = activity;
    }

    /**
     * Each branch clears one loading flag. The default branch reports failure through
     * onForceEnd(false), not onAdLoadEnd(false) as the other branches do.
     */
    @Override
    public final void onError(int errCode, String errMsg) {
        switch (kind) {
            case 0:
                d_2.secondFullInterstitialLoading = false;
                x_2.c("SecondFullInterstitialShower");
                if (this.listener != null) {
                    this.listener.onAdLoadEnd(false);
                }
                break;
            case 1:
                c.fullInterstitialLoading = false;
                x_2.c("FullInterstitialShower");
                if (this.listener != null) {
                    this.listener.onAdLoadEnd(false);
                }
                break;
            case 2:
                x_2.c("RewardShower");
                d_2.rewardLoading = false;
                IShowListener listener = this.listener;
                if (listener != null) {
                    listener.onAdLoadEnd(false);
                }
                break;
            default:
                x_2.riskFullIntLoading = false;
                x_2.c("RiskFullIntShower");
                if(this.listener!=null){
                    this.listener.onForceEnd(false);
                }
                break;
        }
    }

    @Override
    public final void onFullScreenVideoAdLoad(TTFullScreenVideoAd tTFullScreenVideoAd) {
        // Kind 2 is not listed here, so it takes the default branch, which clears x_2.riskFullIntLoading and
        // reports onForceEnd(true).
        switch (kind) {
            case 0:
                if (this.listener != null) {
                    this.listener.onAdLoadEnd(true);
                }
                d_2.secondFullInterstitialLoading = false;
                x_2.c("SecondFullInterstitialShower");
                break;
            case 1:
                x_2.c("FullInterstitialShower");
                c.fullInterstitialLoading = false;
                IShowListener listener = this.listener;
                if (listener != null) {
                    listener.onAdLoadEnd(true);
                }
                break;
            default:
                x_2.c("RiskFullIntShower");
                if (this.listener != null) {
                    this.listener.onForceEnd(true);
                }
                x_2.riskFullIntLoading = false;
                break;
        }
    }

    /**
     * The ad is stored in its static slot before the show method is called. The show call receives
     * only the activity and the listener, not the ad itself.
     */
    @Override
    public final void onFullScreenVideoCached(TTFullScreenVideoAd tTFullScreenVideoAd) {
        MediationFullScreenManager mediationManager;

        switch (kind){
            case 0:
                x_2.c("SecondFullInterstitialShower");
                d_2.fullScreenVideoAd = tTFullScreenVideoAd;
                d_2.showSecondFullInterstitial(this.activity, this.listener);
                break;
            case 1:
                x_2.c("FullInterstitialShower");
                c.fullInterstitialAd = tTFullScreenVideoAd;
                c.showFullInterstitial(this.activity, this.listener);
                break;
            default:
                x_2.c("RiskFullIntShower");
                // Within a second of the last shown ad the task is deferred; otherwise the previously shown ad is destroyed.
                if (System.currentTimeMillis() - x_2.riskFullIntShownAt < 1000) {
                    final DelayedTask runnable = new DelayedTask(1);
                    MainHandlerHolder.mainHandler.postDelayed(runnable, 1000);
                } else {
                    if (x_2.shownRiskFullIntAd != null) {
                        mediationManager = x_2.shownRiskFullIntAd.getMediationManager();
                        if (mediationManager != null) {
                            mediationManager.destroy();
                        }
                        x_2.shownRiskFullIntAd = null;
                    }
                }
                // On both paths the new ad is stored and shown right away. On the deferred path,
                // the earlier ad is left in x_2.shownRiskFullIntAd here.
                x_2.riskFullIntAd = tTFullScreenVideoAd;
                x_2.showRiskFullInt(this.activity, this.listener);
                break;
        }
    }

    /**
     * This overload, which gets no ad, neither stores nor shows anything. Only the overload that
     * receives the ad does.
     */
    @Override
    public final void onFullScreenVideoCached() {
        switch (this.kind) {

            case 0:
                x_2.c("SecondFullInterstitialShower");
                break;
            case 1:
                x_2.c("FullInterstitialShower");
                break;
            default:
                x_2.c("RiskFullIntShower");
                break;
        }
    }

    /**
     * Stores the reward ad and clears d_2.rewardLoading without showing it. Showing waits for
     * onRewardVideoCached.
     */
    @Override
    public final void onRewardVideoAdLoad(TTRewardVideoAd tTRewardVideoAd) {

        x_2.c("RewardShower");
        IShowListener listener = this.listener;
        if(listener!=null){
            listener.onAdLoadEnd(true);
        }

        d_2.rewardLoading = false;
        d_2.rewardVideoAd = tTRewardVideoAd;
    }

    @Override
    public final void onRewardVideoCached() {
        x_2.c("RewardShower");
    }

    /**
     * Overwrites d_2.rewardVideoAd with the cached instance. When an activity is present and the
     * ad is ready, it shows the ad with a VideoAdCallback of kind 4, which that class treats as
     * the reward case for show, close, click, skip and completion events.
     */
    @Override
    public final void onRewardVideoCached(TTRewardVideoAd tTRewardVideoAd) {

        x_2.c("RewardShower");
        d_2.rewardVideoAd = tTRewardVideoAd;
        Activity activity = this.activity;
        IShowListener listener = this.listener;
        // A null activity or a null ad skips showing entirely, and the listener gets
        // onForceEnd(false).
        if (activity != null && tTRewardVideoAd != null) {
            // The ad is shown only when its mediation manager reports ready. Otherwise the
            // listener receives onForceEnd(false), although the ad has already been stored in
            // d_2.rewardVideoAd.
            if (tTRewardVideoAd.getMediationManager() != null && d_2.rewardVideoAd.getMediationManager().isReady()) {
                d_2.rewardVideoAd.setRewardAdInteractionListener(new VideoAdCallback(listener, 4));
                d_2.rewardVideoAd.showRewardVideoAd(activity);
                return;
            }
            if (listener != null) {
                listener.onForceEnd(false);
            }
        } else if (listener != null) {
            listener.onForceEnd(false);
        }
        x_2.c("RewardShower");
    }
}
