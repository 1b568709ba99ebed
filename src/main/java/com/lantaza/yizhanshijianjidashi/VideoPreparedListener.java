/*
 * Runs when the editor's MediaPlayer is prepared, unless the activity is finishing. It scales the
 * TextureView transform so the video fills the view with its aspect ratio kept, and mirrors it for
 * reversed clips. It then seeks to the trim start, stores the trim end and applies volume and
 * speed from ClipTimeline. Last, it starts playback and posts the progress runnable.
 */
package com.lantaza.yizhanshijianjidashi;

import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.media.PlaybackParams;

import app.export.ClipTimeline;

// MediaPlayer 准备完成回调：按 TextureView 宽高比缩放变换矩阵、按裁剪起点 seek、设置音量/倍速、开始播放并开始进度刷新。
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
  public final EditorActivity activity;
  public final ClipTimeline state;

  public VideoPreparedListener(EditorActivity activity, ClipTimeline state) {
    this.activity = activity;
    this.state = state;
  }

  @Override
  public void onPrepared(MediaPlayer mediaPlayer) {
    if (!activity.isFinishing()) {
      if (activity.textureView != null) {
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();
        float viewWidth = activity.textureView.getWidth();
        float viewHeight = activity.textureView.getHeight();
        if (videoWidth > 0 && videoHeight > 0 && viewWidth > 0.0f && viewHeight > 0.0f) {
          // TextureView stretches video to the view, so each axis is rescaled relative to the view
          // size. A 1920x1080 video in a 1080x1920 view gives scale 1.778, an x factor of 3.16 and
          // a y factor of 1.0, which fills the height and crops the sides.
          float scale = Math.max(viewWidth / videoWidth, viewHeight / videoHeight);
          Matrix matrix = new Matrix();
          matrix.setScale((videoWidth * scale) / viewWidth, (videoHeight * scale) / viewHeight, viewWidth / 2.0f,
              viewHeight / 2.0f);
          if (activity.getCurrentClip().reversed) {
            matrix.postScale(-1.0f, 1.0f, viewWidth / 2.0f, viewHeight / 2.0f);
          }
          activity.textureView.setTransform(matrix);
        }
      }
      float duration = (float) state.clip.duration;
      // Trim fractions times the duration in seconds give milliseconds. A 10 s clip trimmed 0.2 to
      // 0.8 seeks to 2000 and stores 8000 in playbackPosition; without trim the range is 0 to the
      // full length.
      int startMs = (int) ((state.trimEnabled ? state.trimStart : 0.0f) * duration * 1000.0f);
      activity.playbackPosition = (int) ((state.trimEnabled ? state.trimEnd : 1.0f) * duration * 1000.0f);
      mediaPlayer.seekTo(startMs);
      float volume = state.muted ? 0.0f : state.volume / 100.0f;
      mediaPlayer.setVolume(volume, volume);
      // Speed is set only when it is not 1, and a failure leaves the player's default speed.
      if (state.speed != 1.0f) {
        try {
          PlaybackParams params = mediaPlayer.getPlaybackParams();
          params.setSpeed(state.speed);
          mediaPlayer.setPlaybackParams(params);
        } catch (Exception ignored) {
        }
      }
      mediaPlayer.setLooping(false);
      mediaPlayer.start();
      activity.playing = true;
      activity.handler.post(activity.progressRunnable);
    }
  }
}
