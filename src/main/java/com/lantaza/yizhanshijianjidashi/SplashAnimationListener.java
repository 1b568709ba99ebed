/*
 * Update listener dispatched by mode; only mode 0 acts, treating target as a SplashActivity. Each
 * frame shows the animated value as progress and asks StepProcessor to check loading against the
 * ad container with a new SplashProgressListener. Mode 1 and every other mode do nothing.
 */
package com.lantaza.yizhanshijianjidashi;

import android.animation.ValueAnimator;
import android.view.KeyEvent;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.motion.MaterialMainContainerBackHelper;
import com.google.android.material.navigation.DrawerLayoutUtils;
import com.xiaozhou.gremorelib.outmanager.StepProcessor;

// SplashActivity 与 material 组件共用的属性动画更新监听；按 mode 分发到对应 target。
public final class SplashAnimationListener implements ValueAnimator.AnimatorUpdateListener {
  public final int mode;
  public final KeyEvent.Callback target;

  public SplashAnimationListener(KeyEvent.Callback target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    switch (mode) {
      case 0: {
        SplashActivity splashActivity = (SplashActivity) target;
        // The animator must produce Integer values, as ValueAnimator.ofInt does, or this cast
        // fails.
        splashActivity.updateProgress(
            (Integer) animation.getAnimatedValue());
        StepProcessor.stepLoadingCheck(splashActivity,
            splashActivity.binding.adContainer, new SplashProgressListener(splashActivity));
        break;
      }

      case 1:
        break;

      default:
        break;
    }
  }
}
