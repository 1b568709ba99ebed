// Stand-in for the ad/consent SDK's IOutRewardCallback: told when a reward ad has ended.
package com.xiaozhou.gremorelib.outmanager.listener;

public interface IOutRewardCallback {
    void onRewardEnd();
}
