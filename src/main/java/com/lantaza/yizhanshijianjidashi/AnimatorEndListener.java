/*
 * Animator listener whose type picks the behaviour; only type 0 does anything, and it treats
 * target as a SplashActivity. A cancel finishes loading at once. A normal end finishes loading if
 * StepProcessor reports the load done. Otherwise it reruns the progress animation once for 4
 * seconds and then marks the load ended.
 */
package com.lantaza.yizhanshijianjidashi;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.xiaozhou.gremorelib.outmanager.StepProcessor;

// 分发器：type 0 处理启动页进度动画的结束/取消，其余 type 不做处理。
public final class AnimatorEndListener extends AnimatorListenerAdapter {
  public final int type;
  public final Object target;

  public AnimatorEndListener(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  @Override
  public void onAnimationCancel(Animator animator) {
    switch (type) {
      case 0:
        SplashActivity.finishLoading((SplashActivity) target);
        break;
      default:
        super.onAnimationCancel(animator);
    }
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    switch (type) {
      case 0:
        if (StepProcessor.isSplashLoadEnd()) {
          SplashActivity.finishLoading((SplashActivity) target);
        } else {
          // 加载尚未结束：以 4 秒时长再跑一轮进度动画
          SplashActivity splashActivity = (SplashActivity) target;
          // Duration and repeat count are reset before start so the rerun is a single 4-second
          // pass, and updateProgress(0) resets the shown progress to match the restart.
          splashActivity.progressAnimator.setDuration(4000L);
          splashActivity.progressAnimator.setRepeatCount(0);
          splashActivity.progressAnimator.start();
          StepProcessor.setSplashLoadEnd();
          splashActivity.updateProgress(0);
        }
        break;
    }
  }
}
