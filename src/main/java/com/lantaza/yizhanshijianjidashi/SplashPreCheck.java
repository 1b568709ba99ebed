package com.lantaza.yizhanshijianjidashi;

import com.xiaozhou.gremorelib.fk.manager.FkManager;
import com.xiaozhou.gremorelib.outmanager.StepProcessor;

// StepProcessor 的预检加载回调：onFinish 后决定是否开始加载或启动后续流程；onProgress 驱动启动页进度。
public final class SplashPreCheck implements StepProcessor.IPreCheckLoading {
  public final SplashActivity activity;

  public SplashPreCheck(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFinish() {
    // Either start the progress animation, or run SplashPolicyCallback with false; the
    // privacy-dialog path runs it with true.
    if (FkManager.canGotoStartLoading()) {
      SplashActivity.startLoadingAnimation(activity);
    } else {
      kotlinx.coroutines.x_2.showPolicyDialog(activity, new SplashPolicyCallback(activity, false));
    }
  }

  @Override
  public void onProgress(int progress) {
    // Uses the same updateProgress the progress animator drives.
    activity.updateProgress(progress);
  }
}
