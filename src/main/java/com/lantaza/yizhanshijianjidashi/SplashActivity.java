package com.lantaza.yizhanshijianjidashi;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.camera.core.impl.utils.ArgumentTaskDispatcher;

import com.lantaza.yizhanshijianjidashi.base.BaseActivity;
import com.lantaza.yizhanshijianjidashi.databinding.ActivitySplashBinding;
import com.xiaozhou.gremorelib.outmanager.StepProcessor;

/**
 * 启动页：图标依次浮入，预检结束后（首次启动先经隐私协议弹窗）跑加载进度，结束后进入主页。
 * 从后台唤起时本页不是任务根，加载结束只关闭自己，回到下面的页面。
 */
public class SplashActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    /** 第一轮加载进度的时长（毫秒）。 */
    public static final long LOADING_DURATION = 3000L;

    public ActivitySplashBinding binding;
    public ValueAnimator progressAnimator;
    /** finishLoading 只生效一次：取消动画时 onAnimationCancel 与 onAnimationEnd 都会调用它。 */
    public boolean loadingFinished;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        TextView[] glyphs = {binding.glyphClapper, binding.glyphMusic, binding.glyphScissors, binding.glyphSparkle};
        for (TextView glyph : glyphs) {
            glyph.post(new ArgumentTaskDispatcher(14, this, glyph));
        }
        StepProcessor.stepPreCheck(new SplashPreCheck(this), new ProgressRemover(this));
    }

    @Override
    protected void onDestroy() {
        // A splash closed during loading must not open the main screen afterwards.
        if (progressAnimator != null) {
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
        }
        super.onDestroy();
    }

    /** 进度条按百分比占满轨道宽度，并显示百分比文字。 */
    public void updateProgress(int progress) {
        View fill = binding.progressFill;
        ViewGroup.LayoutParams lp = fill.getLayoutParams();
        lp.width = ((View) fill.getParent()).getWidth() * progress / 100;
        fill.setLayoutParams(lp);
        binding.tvProgress.setText(progress + "%");
    }

    /** 0 到 100 的加载进度动画：每帧由 SplashAnimationListener 更新，结束由 AnimatorEndListener 处理。 */
    public static void startLoadingAnimation(SplashActivity activity) {
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(LOADING_DURATION);
        animator.addUpdateListener(new SplashAnimationListener(activity, 0));
        animator.addListener(new AnimatorEndListener(0, activity));
        activity.progressAnimator = animator;
        animator.start();
    }

    /** 加载结束：冷启动进入主页，从后台唤起则直接关闭；两种情况都结束本页。 */
    public static void finishLoading(SplashActivity activity) {
        if (activity.loadingFinished) {
            return;
        }
        activity.loadingFinished = true;
        if (activity.isTaskRoot()) {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
        activity.finish();
    }
}
