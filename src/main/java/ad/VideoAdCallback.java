/*
 * Listens to full-screen video loads and to full-screen and reward video interaction events. Each
 * event is routed by kind to one set of static ad slots, loading flags and tags. The load methods
 * (onError, onFullScreenVideoAdLoad, onFullScreenVideoCached) test kinds 0 and 2 and send
 * everything else to the RiskFullInt slots. The interaction methods (onAdShow, onAdClose,
 * onAdVideoBarClick, onSkippedVideo, onVideoComplete) test 1, 3 and 4, so the kind passed in must
 * match where the instance is registered. In its default branch, onAdShow records the show time
 * and the ad that FullScreenRewardCallback later reads to choose between deferring and destroying.
 */
package ad;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bumptech.glide.c;
import com.bumptech.glide.d_2;
import com.xiaozhou.gremorelib.IShowListener;

import java.util.Objects;

import kotlinx.coroutines.x_2;

public final class VideoAdCallback implements TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener, TTRewardVideoAd.RewardAdInteractionListener {
    /**
     * The load branches test 0 and 2, and the interaction branches test 1, 3 and 4.
     * FullScreenRewardCallback passes 4 for reward playback. Any value that matches no case takes
     * the RiskFullInt branch of whichever method runs.
     */
    public final int kind;
    /**
     * Null when the instance is built with the one-argument constructor. Every call through it is
     * checked first, so such an instance notifies no one but still updates the static fields.
     */
    public final IShowListener listener;

    public VideoAdCallback(int kind) {
        this.kind = kind;
        this.listener = null;
    }

    public VideoAdCallback(IShowListener iShowListener,int kind) {
        this.kind = kind;
        this.listener = iShowListener;
    }


    /**
     * Every branch sends onForceEnd(true). The kind only changes the tag passed to x_2.c.
     */
    @Override
    public final void onAdClose() {
        switch (kind) {
            case 1:
                x_2.c("SecondFullInterstitialShower");
                if (this.listener != null) {
                    this.listener.onForceEnd(true);
                }
                break;
            case 3:
                x_2.c("FullInterstitialShower");
                if (this.listener != null) {
                    this.listener.onForceEnd(true);
                }
                break;
            case 4:
                x_2.c("RewardShower");
                if (this.listener != null) {
                    this.listener.onForceEnd(true);
                }
                break;
            default:
                x_2.c("RiskFullIntShower");
                if (this.listener != null) {
                    this.listener.onForceEnd(true);
                }
                break;
        }
    }

    /**
     * Each branch sends the eCPM of the ad held in its static slot, or the empty string when the
     * slot or its mediation manager is null. For example, kind 3 with c.fullInterstitialAd null
     * gives onAdShow(""). The shown ad is not passed in, so the slot must already hold it.
     */
    @Override
    public final void onAdShow() {
        MediationAdEcpmInfo showEcpm;
        switch (this.kind) {
            case 1:
                x_2.c("SecondFullInterstitialShower");
                System.currentTimeMillis();
                // d_2.fullScreenVideoAd is written by the kind 0 cache branches, both here and in
                // FullScreenRewardCallback. So a kind 1 show reads the slot that a kind 0 load
                // filled.
                TTFullScreenVideoAd fullScreenVideoAd = d_2.fullScreenVideoAd;
                IShowListener iShowListener = this.listener;
                if (iShowListener != null) {
                    if (fullScreenVideoAd != null && fullScreenVideoAd.getMediationManager() != null) {
                        iShowListener.onAdShow(fullScreenVideoAd.getMediationManager().getShowEcpm().getEcpm());
                        return;
                    } else {
                        iShowListener.onAdShow("");
                        return;
                    }
                }
                return;
            case 3:
                x_2.c("FullInterstitialShower");
                System.currentTimeMillis();
                // c.fullInterstitialAd is written by FullScreenRewardCallback's kind 1 cache
                // branch and by this class's kind 2 load and cache branches.
                TTFullScreenVideoAd fullScreenVideoAd2 = c.fullInterstitialAd;
                IShowListener iShowListener2 = this.listener;
                if (iShowListener2 != null) {
                    if (fullScreenVideoAd2 != null && fullScreenVideoAd2.getMediationManager() != null) {
                        iShowListener2.onAdShow(fullScreenVideoAd2.getMediationManager().getShowEcpm().getEcpm());
                    } else {
                        iShowListener2.onAdShow("");
                    }
                }
                if (c.fullInterstitialAd != null && c.fullInterstitialAd.getMediationManager() != null) {
                    c.fullInterstitialAd.getMediationManager().getShowEcpm();
                }
                break;
            case 4:
                x_2.c("RewardShower");
                // d_2.rewardVideoAd is set by FullScreenRewardCallback when the reward video loads
                // and again when it is cached.
                TTRewardVideoAd rewardVideoAd = d_2.rewardVideoAd;
                if (rewardVideoAd != null && rewardVideoAd.getMediationManager() != null && (showEcpm = d_2.rewardVideoAd.getMediationManager().getShowEcpm()) != null) {
                    showEcpm.getSdkName();
                    showEcpm.getCustomSdkName();
                    showEcpm.getSlotId();
                    showEcpm.getEcpm();
                    showEcpm.getReqBiddingType();
                    showEcpm.getErrorMsg();
                    showEcpm.getRequestId();
                    showEcpm.getRitType();
                    showEcpm.getAbTestId();
                    showEcpm.getScenarioId();
                    showEcpm.getSegmentId();
                    showEcpm.getChannel();
                    showEcpm.getSubChannel();
                    Objects.toString(showEcpm.getCustomData());
                    x_2.c("RewardShower");
                }
                IShowListener iShowListener3 = this.listener;
                if (iShowListener3 != null) {
                    TTRewardVideoAd rewardVideoAd2 = d_2.rewardVideoAd;
                    if (rewardVideoAd2 != null && rewardVideoAd2.getMediationManager() != null) {
                        iShowListener3.onAdShow(d_2.rewardVideoAd.getMediationManager().getShowEcpm().getEcpm());
                        return;
                    }
                    iShowListener3.onAdShow("");
                    return;
                }
                return;
            default:
                x_2.c("RiskFullIntShower");
                // Records the show time and moves the shown ad into x_2.shownRiskFullIntAd.
                // FullScreenRewardCallback defers its task when a new ad is cached within 1000 ms
                // of this time; otherwise it destroys x_2.shownRiskFullIntAd.
                x_2.riskFullIntShownAt = System.currentTimeMillis();
                x_2.shownRiskFullIntAd = x_2.riskFullIntAd;
                IShowListener iShowListener4 = this.listener;
                if (iShowListener4 != null) {
                    // x_2.riskFullIntAd is written by the default load and cache branches here and
                    // by FullScreenRewardCallback's default cache branch.
                    TTFullScreenVideoAd fullVideoAd = x_2.riskFullIntAd;
                    if (fullVideoAd != null && fullVideoAd.getMediationManager() != null) {
                        iShowListener4.onAdShow(fullVideoAd.getMediationManager().getShowEcpm().getEcpm());
                    } else {
                        iShowListener4.onAdShow("");
                    }
                }
                if (x_2.riskFullIntAd != null && x_2.riskFullIntAd.getMediationManager() != null) {
                    MediationBaseManager mediationManager4 = x_2.riskFullIntAd.getMediationManager();
                    mediationManager4.getShowEcpm();
                    return;
                }
                return;
        }
    }

    /**
     * Only the tag for the kind is passed to x_2.c. The listener is not told about bar clicks.
     */
    @Override
    public final void onAdVideoBarClick() {
        switch (kind) {

            case 1:
                x_2.c("SecondFullInterstitialShower");
                break;
            case 3:
                x_2.c("FullInterstitialShower");
                break;
            case 4:
                x_2.c("RewardShower");
                break;
            default:
                x_2.c("RiskFullIntShower");
                break;
        }
    }

    /**
     * Unlike FullScreenRewardCallback.onError, the default branch here reports onAdLoadEnd(false),
     * not onForceEnd(false). No branch here touches d_2.rewardLoading.
     */
    @Override
    public final void onError(int errCode, String errMsg) {
        // Only kinds 0 and 2 have their own branch. Any other kind, including 1, 3 and 4, takes
        // the RiskFullInt branch and clears x_2.riskFullIntLoading.
        switch (kind) {
            case 0:
                x_2.c("SecondFullInterstitialShower");
                if (this.listener != null) {
                    this.listener.onAdLoadEnd(false);
                }
                d_2.secondFullInterstitialLoading = false;
                break;
            case 2:
                x_2.c("FullInterstitialShower");
                if (this.listener != null) {
                    this.listener.onAdLoadEnd(false);
                }
                c.fullInterstitialLoading = false;
                break;
            default:
                x_2.c("RiskFullIntShower");
                x_2.riskFullIntLoading = false;
                if (this.listener != null) {
                    this.listener.onAdLoadEnd(false);
                }
                break;
        }

    }

    @Override
    public final void onFullScreenVideoAdLoad(TTFullScreenVideoAd tTFullScreenVideoAd) {
        // Kind 0 does not store the ad on load; d_2.fullScreenVideoAd is set only in the cached callback. Kind 2
        // and the default branch store the ad on both load and cache.
        switch (kind) {
            case 0:
                x_2.c("SecondFullInterstitialShower");
                IShowListener listener = this.listener;
                if (listener != null) {
                    listener.onAdLoadEnd(true);
                }
                d_2.secondFullInterstitialLoading = false;
                break;
            case 2:
                x_2.c("FullInterstitialShower");
                IShowListener iShowListener = this.listener;
                if (iShowListener != null) {
                    iShowListener.onAdLoadEnd(true);
                }
                c.fullInterstitialAd = tTFullScreenVideoAd;
                c.fullInterstitialLoading = false;
                break;
            default:
                x_2.c("RiskFullIntShower");
                // Storing the ad on load lets the default onAdShow branch read its eCPM even
                // before the cache callback runs.
                x_2.riskFullIntAd = tTFullScreenVideoAd;
                x_2.riskFullIntLoading = false;
                if (this.listener != null) {
                    this.listener.onAdLoadEnd(true);
                }
                break;
        }
    }

    /**
     * This overload, which gets no ad, does nothing. The overload that receives the ad stores it.
     */
    @Override
    public final void onFullScreenVideoCached() {
    }

    /**
     * The reward is passed on to the listener whatever the boolean, type and bundle arguments
     * hold, and kind is not checked.
     */
    @Override
    public final void onRewardArrived(boolean z, int i, Bundle bundle) {
        x_2.c("RewardShower");
        if (this.listener != null) {
            this.listener.onAdReward();
        }
    }

    /**
     * The verification arguments are ignored. The reward itself is reported from onRewardArrived.
     */
    @Override
    public final void onRewardVerify(boolean z, int i, String str, int i2, String str2) {

        x_2.c("RewardShower");
    }

    /**
     * Only the tag for the kind is passed to x_2.c. Skips are not reported to the listener.
     */
    @Override
    public final void onSkippedVideo() {
        switch (kind) {

            case 1:
                x_2.c("SecondFullInterstitialShower");
                break;
            case 3:
                x_2.c("FullInterstitialShower");
                break;
            case 4:
                x_2.c("RewardShower");
                break;
            default:
                x_2.c("RiskFullIntShower");
                break;
        }

    }

    /**
     * Only the tag for the kind is passed to x_2.c. Completion is not reported to the listener.
     */
    @Override
    public final void onVideoComplete() {

        switch (kind) {

            case 1:
                x_2.c("SecondFullInterstitialShower");
                break;
            case 3:
                x_2.c("FullInterstitialShower");
                break;
            case 4:
                x_2.c("RewardShower");
                break;
            default:
                x_2.c("RiskFullIntShower");
                break;
        }
    }

    /**
     * Uses the reward tag and onForceEnd(false) for every kind, so an error during a full-screen
     * video is also reported this way.
     */
    @Override
    public final void onVideoError() {
        x_2.c("RewardShower");
        if (this.listener != null) {
            this.listener.onForceEnd(false);
        }
    }

    /**
     * Stores the cached ad so later show events can read it, but does not show it.
     * FullScreenRewardCallback's cache callback, by contrast, also shows the ad.
     */
    @Override
    public final void onFullScreenVideoCached(TTFullScreenVideoAd tTFullScreenVideoAd) {

        switch (this.kind) {

            case 0:
                x_2.c("SecondFullInterstitialShower");
                d_2.fullScreenVideoAd = tTFullScreenVideoAd;
                break;
            case 2:
                x_2.c("FullInterstitialShower");
                c.fullInterstitialAd = tTFullScreenVideoAd;
                break;
            default:
                x_2.c("RiskFullIntShower");
                x_2.riskFullIntAd = tTFullScreenVideoAd;
                break;
        }
    }

}
