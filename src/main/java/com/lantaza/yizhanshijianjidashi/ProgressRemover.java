/*
 * Called from the StepProcessor flow to detach every update listener from the splash progress
 * animator. Frames then stop updating progress and triggering load checks while the animator keeps
 * running; a null animator is ignored.
 */
package com.lantaza.yizhanshijianjidashi;

import android.animation.ValueAnimator;

import com.xiaozhou.gremorelib.outmanager.listener.IRemoveProgressListener;

// StepProcessor 启动流「可移除进度监听」回调：仅重写 removeProgressListener 清除动画更新监听。
public final class ProgressRemover extends IRemoveProgressListener {
  public final SplashActivity activity;

  public ProgressRemover(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void removeProgressListener() {
    ValueAnimator animator = activity.progressAnimator;
    if (animator != null) {
      animator.removeAllUpdateListeners();
    }
  }
}
