/*
 * MediaPlayer error listener that stops the editor's playback on any error and returns true,
 * telling MediaPlayer the error was handled so its completion listener is not called.
 */
package com.lantaza.yizhanshijianjidashi;

import android.media.MediaPlayer;

public final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
  public final EditorActivity activity;

  public PlaybackErrorListener(EditorActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
    activity.stopPlayback();
    return true;
  }
}
