/*
 * Turns a shown export dialog into a progress card: showProgress clears the container, locks the
 * dialog, and builds a title, a pulsing bar on a track and a hint. The dialog, its container and
 * the activity are fixed at construction. The only state that changes is animator, which holds the
 * running animation so a caller can cancel it.
 */
package ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantaza.yizhanshijianjidashi.EditorActivity;

import kotlinx.coroutines.x_2;

/**
 * The export dialog once it is shown: showProgress swaps the settings in container for a progress
 * view whose bar runs on animator until ExportCallback cancels it.
 */
public final class DialogHolder {
    public final Dialog dialog;
    public final FrameLayout container;
    public final EditorActivity activity;
    /**
     * Null until showProgress runs; after that it is the infinite animator, which a caller must
     * cancel to stop the pulse.
     */
    public ObjectAnimator animator;

    public DialogHolder(Dialog dialog, FrameLayout container, EditorActivity activity) {
        this.dialog = dialog;
        this.container = container;
        this.activity = activity;
    }

    /** Nothing reports progress, so the bar only pulses; the dialog can no longer be closed. */
    public void showProgress() {
        // Clearing first drops the settings views, so the card becomes the container's only child.
        container.removeAllViews();
        dialog.setCancelable(false);
        int dp24 = x_2.k(activity, 24f);
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        GradientDrawable cardBg = androidx.activity.a_2.b(-1);
        cardBg.setCornerRadius(x_2.k(activity, 24f));
        card.setBackground(cardBg);
        card.setPadding(dp24, dp24, dp24, dp24);
        TextView title = new TextView(activity);
        title.setText("正在导出");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(-14278613);
        card.addView(title);
        FrameLayout track = new FrameLayout(activity);
        GradientDrawable trackBg = androidx.activity.a_2.b(-264206);
        trackBg.setCornerRadius(x_2.k(activity, 3f));
        track.setBackground(trackBg);
        LinearLayout.LayoutParams trackLp = new LinearLayout.LayoutParams(-1, x_2.k(activity, 6f));
        trackLp.topMargin = x_2.k(activity, 16f);
        card.addView(track, trackLp);
        View bar = new View(activity);
        GradientDrawable barBg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{-30116, -41846, -7709441});
        barBg.setCornerRadius(x_2.k(activity, 3f));
        bar.setBackground(barBg);
        // With the pivot at the left edge, scaleX grows the bar rightward from the track's start
        // instead of from its centre.
        bar.setPivotX(0f);
        // Match-parent fills the 6 dp track; the animator then narrows the bar by scaling, not
        // through layout.
        track.addView(bar, new FrameLayout.LayoutParams(-1, -1));
        TextView hint = new TextView(activity);
        hint.setText("正在合成视频，请勿离开");
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        hint.setTextColor(-9673360);
        LinearLayout.LayoutParams hintLp = new LinearLayout.LayoutParams(-2, -2);
        hintLp.topMargin = x_2.k(activity, 12f);
        card.addView(hint, hintLp);
        container.addView(card, new FrameLayout.LayoutParams(-1, -2));
        // scaleX runs from 0.05 to 1 over 1200 ms and REVERSE brings it back, so one full pulse
        // out and back takes 2400 ms and repeats forever.
        animator = ObjectAnimator.ofFloat(bar, "scaleX", 0.05f, 1f);
        animator.setDuration(1200L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }
}
