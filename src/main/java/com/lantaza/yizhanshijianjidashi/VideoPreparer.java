/*
 * Once the TextureView's SurfaceTexture exists, this creates the editor's MediaPlayer, gives it
 * the clip, binds a Surface over the texture and prepares it asynchronously. VideoPreparedListener
 * then starts playback, and PlaybackErrorListener stops it on error.
 */
package com.lantaza.yizhanshijianjidashi;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import app.export.ClipTimeline;

import java.io.File;
import java.util.function.Consumer;

// 视频编辑器的 SurfaceTexture 就绪回调：纹理就绪后创建 Surface、设数据源并异步准备 MediaPlayer。
public final class VideoPreparer implements Consumer<SurfaceTexture> {
  public final EditorActivity activity;
  public final ClipTimeline state;

  public VideoPreparer(EditorActivity activity, ClipTimeline state) {
    this.activity = activity;
    this.state = state;
  }

  @Override
  public void accept(SurfaceTexture surfaceTexture) {
    try {
      activity.mediaPlayer = new MediaPlayer();
      // A uri starting with / is read as a file path; anything else is parsed as a URI string.
      boolean isFile = state.clip.uri.startsWith("/");
      activity.mediaPlayer.setDataSource(activity,
          isFile ? Uri.fromFile(new File(state.clip.uri)) : Uri.parse(state.clip.uri));
      activity.surface = new Surface(surfaceTexture);
      activity.mediaPlayer.setSurface(activity.surface);
      activity.mediaPlayer.setOnPreparedListener(new VideoPreparedListener(activity, state));
      activity.mediaPlayer.setOnErrorListener(new PlaybackErrorListener(activity));
      activity.mediaPlayer.prepareAsync();
    } catch (Exception e) {
      activity.stopPlayback();
    }
  }
}
