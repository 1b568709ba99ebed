// Stand-in for the ad/consent SDK's IShowListener: how an ad reports its load, show, reward and end.
package com.xiaozhou.gremorelib;

public interface IShowListener {
    void onAdLoadEnd(boolean success);

    void onForceEnd(boolean success);

    void onAdShow(String ecpm);

    void onAdReward();
}
