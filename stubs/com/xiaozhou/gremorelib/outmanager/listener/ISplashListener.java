// Stand-in for the ad/consent SDK's ISplashListener: how the splash step steers the loading progress.
package com.xiaozhou.gremorelib.outmanager.listener;

public abstract class ISplashListener {
    public abstract void pauseProgressLoading();

    public abstract void resumeProgressLoading();

    public abstract void cancelProgressLoading();

    public abstract void showRisk2PrivacyDialog();
}
