/*
 * Export completion listener for EditorActivity that ignores results once the activity is
 * finishing. Both outcomes cancel the progress animator and dismiss the dialog held in
 * dialogHolder. Success then puts a Work record at the front of the store's works, saves, and
 * posts EditorLayoutRunnable kind 2 after 500 ms. Failure reports name, or a default message when
 * name is empty.
 */
package com.lantaza.yizhanshijianjidashi;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.text.TextUtils;

import app.export.ExportCompleteListener;

import com.lantaza.yizhanshijianjidashi.data.AppStore;
import com.lantaza.yizhanshijianjidashi.data.ThemePalette;
import com.lantaza.yizhanshijianjidashi.data.model.Work;

import ui.DialogHolder;

// EditorActivity 导出流程的结果回调：成功后加入作品集（Work），失败后 Toast 提示；与进度弹窗配合。
public final class ExportCallback implements ExportCompleteListener {
  public final EditorActivity activity;
  public final DialogHolder dialogHolder;
  public final String resolution;
  public final int fps;

  public ExportCallback(EditorActivity activity, DialogHolder dialogHolder, String resolution, int fps) {
    this.activity = activity;
    this.dialogHolder = dialogHolder;
    this.resolution = resolution;
    this.fps = fps;
  }

  @Override
  public void onExportComplete(String path, String thumbPath, String name, boolean success) {
    if (!activity.isFinishing()) {
      if (success) {
        // Clearing dialogHolder.animator after cancel stops a later call from cancelling it again,
        // and dismiss errors are swallowed so the Work is still recorded.
        Animator animator = (ObjectAnimator) dialogHolder.animator;
        if (animator != null) {
          animator.cancel();
          dialogHolder.animator = null;
        }
        try {
          ((Dialog) dialogHolder.dialog).dismiss();
        } catch (Exception ignored) {
        }
        Work work = new Work();
        work.name = activity.project.name;
        work.resolution = resolution;
        work.fps = fps;
        work.duration = activity.getTotalDuration();
        // Colors cycle through eight by how many works exist before this one; with 10 works, index
        // 2 is picked.
        work.color = ThemePalette.THEME_COLORS[Math.abs(activity.store.works.size()) % 8];
        work.uri = path;
        work.thumb = thumbPath;
        AppStore store = activity.store;
        // Locking the store keeps the id, timestamp, insert and save as one step against other
        // code that locks it.
        synchronized (store) {
          // 生成新 id 并插入到作品集最前，随后保存
          work.id = AppStore.randomId();
          work.exportedAt = System.currentTimeMillis();
          store.works.add(0, work);
          store.save();
        }
        activity.saveProject();
        com.bumptech.glide.d_2.D(activity, "导出成功，已保存到作品集 🎉");
        activity.handler.postDelayed(new EditorLayoutRunnable(activity, 2), 500L);
      } else {
        Animator animator = (ObjectAnimator) dialogHolder.animator;
        if (animator != null) {
          animator.cancel();
          dialogHolder.animator = null;
        }
        try {
          ((Dialog) dialogHolder.dialog).dismiss();
        } catch (Exception ignored) {
        }
        com.bumptech.glide.d_2.D(activity, TextUtils.isEmpty(name) ? "导出失败，请重试" : name);
      }
    }
  }
}
