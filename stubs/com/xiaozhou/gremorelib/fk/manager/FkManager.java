// Stand-in for the ad/consent SDK's FkManager: consent read from SharedPreferences; no remote config.
package com.xiaozhou.gremorelib.fk.manager;

import com.xiaozhou.gremorelib.AdManager;
import com.xiaozhou.gremorelib.oututils.DebugPrint;

public final class FkManager {
    /** Preference key set by StepProcessor.stepAgreePolicy(). */
    public static final String KEY_POLICY_AGREED = "policy_agreed";

    private static final Config CONFIG = new Config();

    private FkManager() {
    }

    /** True once the user has agreed to the policy, on this start or an earlier one. */
    public static boolean canGotoStartLoading() {
        return AdManager.getPrefs().getBoolean(KEY_POLICY_AGREED, false);
    }

    /** No config is fetched: an empty one, so callers fall back to their defaults. */
    public static Config getCurConfigForId() {
        return CONFIG;
    }

    /** Nothing is sent; the event is only logged. */
    public static void reportTrackLog(String event) {
        DebugPrint.d("FkManager", "track " + event);
    }

    public static final class Config {
        public AdInfo adInfo = new AdInfo();
    }

    public static final class AdInfo {
        public String intCodeId2 = "";
    }
}
