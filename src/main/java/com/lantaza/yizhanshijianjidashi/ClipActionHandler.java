/*
 * Editor tool callbacks that each write one ClipTimeline setting, persist it through
 * activity.saveProject and refresh the editor. The mute toggle and the volume confirm also push
 * the new level to the live MediaPlayer while playing. An export result from onFinished is handed
 * to the UI thread.
 */
package com.lantaza.yizhanshijianjidashi;

import android.media.MediaPlayer;

import app.dialog.BooleanCallback;
import app.dialog.MediaTypeListener;
import app.export.ClipTimeline;
import app.export.ResultCallback;

import com.lantaza.yizhanshijianjidashi.data.model.CropRect;

// 编辑器工具回调：onChoice 切换原声静音，onMediaType 设置播放速度，onFinished 切回主线程处理结果。
public final class ClipActionHandler
    implements MediaTypeListener, BooleanCallback, ResultCallback {
  public final EditorActivity activity;
  public final ClipTimeline state;

  public ClipActionHandler(EditorActivity activity, ClipTimeline state) {
    this.activity = activity;
    this.state = state;
  }

  @Override
  public void onChoice(boolean checked) {
    // Only a true choice acts, and XOR flips muted on each such call; false leaves mute unchanged.
    if (checked) {
      state.muted ^= true;
      activity.saveProject();
      activity.updateToolStates();
      if (activity.playing) {
        MediaPlayer mediaPlayer = activity.mediaPlayer;
        if (mediaPlayer != null) {
          // Player volume is the percent over 100, so 150 gives 1.5f, or 0 while muted.
          float volume = state.muted ? 0.0f : state.volume / 100.0f;
          mediaPlayer.setVolume(volume, volume);
        }
      }
      com.bumptech.glide.d_2.D(activity, state.muted ? "已移除原声" : "已恢复原声");
    }
  }

  @Override
  public void onMediaType(String value) {
    try {
      state.speed = Float.parseFloat(value);
    } catch (Exception ignored) {
      return;
    }
    activity.saveProject();
    activity.refreshAll();
    com.bumptech.glide.d_2.D(activity, "已设置 " + value + "× 速度");
  }

  /** Trim confirm: range holds the new start and end as fractions of the clip. */
  public void trim(float[] range) {
    state.trimEnabled = true;
    state.trimStart = range[0];
    state.trimEnd = range[1];
    activity.saveProject();
    activity.refreshAll();
    com.bumptech.glide.d_2.D(activity, "已截取片段");
  }

  /** Volume confirm, in percent (0-200); applied live while playing, like the mute toggle. */
  public void volume(int percent) {
    state.volume = percent;
    activity.saveProject();
    if (activity.playing && activity.mediaPlayer != null) {
      float volume = state.muted ? 0.0f : state.volume / 100.0f;
      activity.mediaPlayer.setVolume(volume, volume);
    }
    com.bumptech.glide.d_2.D(activity, "音量已设为 " + percent + "%");
  }

  /** Crop apply: rect in percent of the whole source; mode is the box option that was chosen. */
  public void crop(CropRect rect, String mode) {
    state.clip.crop = rect;
    state.clip.cropMode = mode;
    activity.saveProject();
    activity.updatePreview();
    com.bumptech.glide.d_2.D(activity, "已裁剪画面");
  }

  @Override
  public void onFinished(String uri, String thumb, boolean success) {
    // Runs a JobResultDispatcher of kind 1 on the UI thread with success, state and thumb; uri is
    // not passed on.
    activity.runOnUiThread(
        new androidx.fragment.app.JobResultDispatcher(activity, success, state, thumb, 1));
  }
}
