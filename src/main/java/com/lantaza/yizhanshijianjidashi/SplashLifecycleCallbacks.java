/*
 * Counts started activities across the app to tell foreground from background, and reopens
 * SplashActivity when the app comes back from the background. onActivityStopped decrements the
 * count and, once it reaches zero or below, marks the app as in background and resets the count.
 * On the next start, if that flag is set, the starting activity is not the splash screen and
 * StepProcessor.stepNeedAwakeSplash() agrees, the splash is launched on top. Ad video activities
 * also get the session id shown as a small label when created.
 */
package com.lantaza.yizhanshijianjidashi;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaozhou.gremorelib.outmanager.OutCommProcessor;
import com.xiaozhou.gremorelib.outmanager.StepProcessor;
import com.xiaozhou.gremorelib.oututils.Utils;

public final class SplashLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /** Overlays the session id label on ad video activities. */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (!StepProcessor.isAdVideoActivity(activity)) return;
        // The window's decor view is cast to FrameLayout so the label can sit at the top-right
        // corner over the whole window, using gravity and margins.
        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        TextView label = new TextView(decor.getContext());
        label.setTextColor(Color.WHITE);
        label.setTextSize(12);
        label.setText(OutCommProcessor.getSsid());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.TOP | Gravity.END;
        lp.topMargin = Utils.dp2px(100);
        lp.rightMargin = Utils.dp2px(10);
        decor.addView(label, lp);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        StepProcessor.addActivityCount();
        if (StepProcessor.isBackground()
                && !(activity instanceof SplashActivity)
                && StepProcessor.stepNeedAwakeSplash()) {
            // FLAG_ACTIVITY_NEW_TASK is set on the intent, and overridePendingTransition(0, 0)
            // makes the splash appear without an animation.
            Intent intent = new Intent(activity, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            activity.overridePendingTransition(0, 0);
        }
        // These run after the check so the background flag left by the last stop is still seen;
        // they also turn splash-waking back on after EditorCallbacks disabled it before launching
        // the media picker.
        StepProcessor.setCanAwakeSplash(true);
        StepProcessor.setBackground(false);
    }

    @Override public void onActivityResumed(@NonNull Activity activity) {}
    @Override public void onActivityPaused(@NonNull Activity activity) {}

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        StepProcessor.delActivityCount();
        // Reaching zero or below marks the app as in background and resets the count, which keeps
        // stops that outnumber starts from carrying over.
        if (StepProcessor.getActivityCount() <= 0) {
            StepProcessor.setBackground(true);
            StepProcessor.resetActivityCount();
        }
    }

    @Override public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}
    @Override public void onActivityDestroyed(@NonNull Activity activity) {}
}
