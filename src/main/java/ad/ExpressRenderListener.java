package ad;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.xiaozhou.gremorelib.IShowListener;

import kotlinx.coroutines.x_2;

/**
 * Render listener of an express feed ad: kind 0 is the NativeShower flow, any other kind the
 * RiskNativeShower flow. Only the logged tag differs.
 */
public final class ExpressRenderListener implements MediationExpressRenderListener {
    public final FrameLayout container;
    public final TTFeedAd feedAd;
    public final IShowListener listener;
    public final int kind;

    public ExpressRenderListener(FrameLayout frameLayout, TTFeedAd ttFeedAd, IShowListener iShowListener, int kind) {
        this.container = frameLayout;
        this.feedAd = ttFeedAd;
        this.listener = iShowListener;
        this.kind = kind;
    }

    @Override
    public final void onRenderFail(View view, String str, int i) {
        // A failed render only logs; the container is left as it is.
        x_2.c(kind == 0 ? "NativeShower" : "RiskNativeShower");
    }

    @Override
    public final void onRenderSuccess(View view, float width, float height, boolean isExpress) {
        x_2.c(kind == 0 ? "NativeShower" : "RiskNativeShower");
        // The rendered view replaces whatever the container held, as in ExpressAdShower.
        if (view == null) {
            return;
        }
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        container.removeAllViews();
        container.addView(view);
        // An empty ecpm string is passed when the ad has no mediation manager.
        if (listener != null) {
            MediationNativeManager mediationManager = feedAd.getMediationManager();
            listener.onAdShow(mediationManager != null ? mediationManager.getShowEcpm().getEcpm() : "");
        }
    }
}
