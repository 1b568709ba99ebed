/*
 * Reports show and close events for one of three stored splash ads to an IShowListener. On show it
 * reads the eCPM from the stored ad's mediation manager and passes it to onAdShow. On close it
 * hides the container and reports onForceEnd(true). It then destroys the stored ad and sets its
 * static field to null, so a later close finds nothing to destroy.
 */
package ad;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bumptech.glide.c;
import com.xiaozhou.gremorelib.IShowListener;

import kotlinx.coroutines.x_2;

/**
 * kind selects which stored splash ad is used: 0 uses x_2.riskSplashAd, 1 uses c.secondSplashAd, and any other value
 * uses x_2.splashAd.
 */
public final class SplashAdCallback implements CSJSplashAd.SplashAdListener {
    public final int kind;
    /**
     * May be null. Every use of it is checked first.
     */
    public final IShowListener listener;
    /**
     * Must be non-null when onSplashAdClose runs, because each branch calls setVisibility on it
     * without a check.
     */
    public final ViewGroup container;

    public SplashAdCallback(ViewGroup viewGroup, IShowListener iShowListener,int kind) {
        this.kind = kind;
        this.listener = iShowListener;
        this.container = viewGroup;
    }

    @Override
    public final void onSplashAdClick(CSJSplashAd cSJSplashAd) {
    }

    /**
     * The CSJSplashAd and the int passed in are ignored, and the ad to destroy is chosen by kind
     * alone. The listener is notified before the destroy, so while it handles onForceEnd the
     * static field still holds the ad.
     */
    @Override
    public final void onSplashAdClose(CSJSplashAd cSJSplashAd, int i) {
        IShowListener iShowListener;
        switch (kind){
            case 0:
                this.container.setVisibility(View.GONE);
                IShowListener iShowListener2 = this.listener;
                if (iShowListener2 != null) {
                    iShowListener2.onForceEnd(true);
                }
                if (x_2.riskSplashAd != null) {
                    x_2.riskSplashAd.getMediationManager().destroy();
                    x_2.riskSplashAd = null;
                }
                break;
            case 1:
                this.container.setVisibility(View.GONE);
                iShowListener = this.listener;
                if (iShowListener != null) {
                    iShowListener.onForceEnd(true);
                }
                if (c.secondSplashAd != null) {
                    c.secondSplashAd.getMediationManager().destroy();
                    c.secondSplashAd = null;
                }
                break;
            default:
                this.container.setVisibility(View.GONE);
                iShowListener = this.listener;
                if (iShowListener != null) {
                    iShowListener.onForceEnd(true);
                }
                if (x_2.splashAd != null) {
                    x_2.splashAd.getMediationManager().destroy();
                    x_2.splashAd = null;
                }
                break;
        }
    }

    /**
     * The eCPM is read from the static field chosen by kind, not from the cSJSplashAd argument. If
     * that field is null or has no mediation manager, onAdShow gets the empty string. For example,
     * kind 1 with c.secondSplashAd null sends onAdShow(""). With a null listener no eCPM is read
     * at all.
     */
    @Override
    public final void onSplashAdShow(CSJSplashAd cSJSplashAd) {
        IShowListener iShowListener = this.listener;
        MediationBaseManager mediationManager;
        // The empty string is the fallback whenever no eCPM can be read.
        String ecpm = "";
        switch (kind){
            case 0:
                if (iShowListener != null) {
                    if (x_2.riskSplashAd != null) {
                        mediationManager = x_2.riskSplashAd.getMediationManager();
                        if (mediationManager != null) {
                            ecpm = mediationManager.getShowEcpm().getEcpm();
                        }
                    }
                    iShowListener.onAdShow(ecpm);
                }
                x_2.c("RiskSplashShower");
                break;
            case 1:
                if (iShowListener != null) {
                    if (c.secondSplashAd != null) {
                        mediationManager = c.secondSplashAd.getMediationManager();
                        if (mediationManager != null) {
                            ecpm = mediationManager.getShowEcpm().getEcpm();
                        }
                    }
                    iShowListener.onAdShow(ecpm);
                }
                x_2.c("SecondSplashShower");
                break;
            default:
                if (iShowListener != null) {
                    if (x_2.splashAd != null) {
                        mediationManager = x_2.splashAd.getMediationManager();
                        if (mediationManager != null) {
                            ecpm = mediationManager.getShowEcpm().getEcpm();
                        }
                    }
                    iShowListener.onAdShow(ecpm);
                }
                x_2.c("SplashShower");
                break;
        }


    }
}
