package tasks;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

import kotlinx.coroutines.x_2;

/**
 * Work posted for later, selected by kind. Kind 1 destroys the RiskFullInt ad that was last shown
 * when the task was created.
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final TTFullScreenVideoAd shownAd;

    public DelayedTask(int kind) {
        this.kind = kind;
        // Captured now: by the time the task runs, VideoAdCallback.onAdShow may have put the next
        // ad into x_2.shownRiskFullIntAd.
        this.shownAd = x_2.shownRiskFullIntAd;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                if (shownAd != null) {
                    MediationFullScreenManager mediationManager = shownAd.getMediationManager();
                    if (mediationManager != null) {
                        mediationManager.destroy();
                    }
                    // Cleared only while it still holds the destroyed ad.
                    if (x_2.shownRiskFullIntAd == shownAd) {
                        x_2.shownRiskFullIntAd = null;
                    }
                }
                break;
        }
    }
}
