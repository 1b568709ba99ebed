package com.lantaza.yizhanshijianjidashi;

import android.animation.ValueAnimator;
import android.content.Intent;

import com.xiaozhou.gremorelib.IPolicyDialogCallback;
import com.xiaozhou.gremorelib.outmanager.StepProcessor;

/**
 * 隐私协议弹窗（及挽留弹窗）的回调。resume 为 false 时同意后开始加载；为 true 时弹窗出现在加载途中
 * （showRisk2PrivacyDialog），同意后继续暂停的加载。
 */
public final class SplashPolicyCallback implements IPolicyDialogCallback {
    public final SplashActivity activity;
    public final boolean resume;

    public SplashPolicyCallback(SplashActivity activity, boolean resume) {
        this.activity = activity;
        this.resume = resume;
    }

    @Override
    public void onSure() {
        // The answer is kept, so later starts skip the dialog.
        StepProcessor.stepAgreePolicy();
        ValueAnimator animator = activity.progressAnimator;
        if (resume && animator != null) {
            animator.resume();
        } else {
            SplashActivity.startLoadingAnimation(activity);
        }
    }

    /** 挽留弹窗里仍选择退出：关闭启动页。 */
    @Override
    public void onCancel() {
        activity.finish();
    }

    @Override
    public void onClickUserPolicy() {
        openDocument("user");
    }

    @Override
    public void onClickPrivacyPolicy() {
        openDocument("privacy");
    }

    /** 打开协议文档页，kind 与「我的」页的协议入口一致。 */
    public void openDocument(String kind) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("kind", kind);
        activity.startActivity(intent);
    }
}
