// Stand-in for the ad/consent SDK's StepProcessor: no splash or risk ads; keeps start, consent and foreground state.
package com.xiaozhou.gremorelib.outmanager;

import android.app.Activity;
import android.view.ViewGroup;

import com.xiaozhou.gremorelib.AdManager;
import com.xiaozhou.gremorelib.fk.manager.FkManager;
import com.xiaozhou.gremorelib.outmanager.listener.IRemoveProgressListener;
import com.xiaozhou.gremorelib.outmanager.listener.ISplashListener;

public final class StepProcessor {
    private static boolean splashLoadEnd;
    private static int activityCount;
    private static boolean background;
    private static boolean canAwakeSplash = true;

    private StepProcessor() {
    }

    /** Told when the checks before the splash loading are done. */
    public interface IPreCheckLoading {
        void onFinish();

        void onProgress(int progress);
    }

    /**
     * Runs the checks before the splash loading. There are none, so the splash load starts over
     * and onFinish is reported at once. No ad covers the progress, so the remover is never asked.
     */
    public static void stepPreCheck(IPreCheckLoading preCheck, IRemoveProgressListener remover) {
        splashLoadEnd = false;
        preCheck.onFinish();
    }

    /** Keeps the user's consent, so later starts skip the policy dialog. */
    public static void stepAgreePolicy() {
        AdManager.getPrefs().edit().putBoolean(FkManager.KEY_POLICY_AGREED, true).apply();
    }

    // A decline keeps no consent; there is nothing else to record.
    public static void stepDisagreePolicy1() {
    }

    public static void stepDisagreePolicy2() {
    }

    /** No splash ad to wait for: the load is marked ended and the progress told to go on. */
    public static void stepLoadingCheck(Activity activity, ViewGroup container, ISplashListener listener) {
        if (splashLoadEnd) {
            return;
        }
        splashLoadEnd = true;
        listener.resumeProgressLoading();
    }

    public static boolean isSplashLoadEnd() {
        return splashLoadEnd;
    }

    public static void setSplashLoadEnd() {
        splashLoadEnd = true;
    }

    public static boolean isAdVideoActivity(Activity activity) {
        return false;
    }

    public static void addActivityCount() {
        activityCount++;
    }

    public static void delActivityCount() {
        activityCount--;
    }

    public static int getActivityCount() {
        return activityCount;
    }

    public static void resetActivityCount() {
        activityCount = 0;
    }

    public static boolean isBackground() {
        return background;
    }

    public static void setBackground(boolean value) {
        background = value;
    }

    public static void setCanAwakeSplash(boolean value) {
        canAwakeSplash = value;
    }

    public static boolean stepNeedAwakeSplash() {
        return canAwakeSplash;
    }

    public static void stepHomeChangeTab(Activity activity, int position) {
    }

    /** No ad code is configured. */
    public static String getIntId2() {
        return "";
    }

    public static boolean isDebug() {
        return false;
    }
}
