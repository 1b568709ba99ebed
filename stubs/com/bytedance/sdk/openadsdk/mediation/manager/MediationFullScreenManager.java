// Stand-in for the ad SDK's MediationFullScreenManager: the manager of a full-screen ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationFullScreenManager extends MediationBaseManager {
}
