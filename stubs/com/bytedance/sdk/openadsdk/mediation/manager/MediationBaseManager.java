// Stand-in for the ad SDK's MediationBaseManager: ready until destroyed; an empty ecpm record.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {
    private final MediationAdEcpmInfo showEcpm = new MediationAdEcpmInfo();
    private boolean destroyed;

    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    public boolean isReady() {
        return !destroyed;
    }

    public void destroy() {
        destroyed = true;
    }
}
