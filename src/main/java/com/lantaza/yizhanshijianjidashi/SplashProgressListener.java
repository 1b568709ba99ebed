/*
 * Lets the StepProcessor flow pause, resume or cancel the splash progress animator, each doing
 * nothing when the animator is null, and open the policy dialog.
 */
package com.lantaza.yizhanshijianjidashi;

import android.animation.ValueAnimator;

import com.xiaozhou.gremorelib.outmanager.listener.ISplashListener;

// StepProcessor 进度加载监听：暂停/恢复/取消启动页进度动画，并处理隐私弹窗请求。
public final class SplashProgressListener extends ISplashListener {
  public final SplashActivity activity;

  public SplashProgressListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void pauseProgressLoading() {
    ValueAnimator animator = activity.progressAnimator;
    if (animator != null) {
      animator.pause();
    }
  }

  @Override
  public void resumeProgressLoading() {
    ValueAnimator animator = activity.progressAnimator;
    if (animator != null) {
      animator.resume();
    }
  }

  @Override
  public void cancelProgressLoading() {
    ValueAnimator animator = activity.progressAnimator;
    if (animator != null) {
      animator.cancel();
    }
  }

  @Override
  public void showRisk2PrivacyDialog() {
    // SplashPolicyCallback gets true on this path, while the pre-check path passes false.
    kotlinx.coroutines.x_2.showPolicyDialog(activity, new SplashPolicyCallback(activity, true));
  }
}
