/*
 * Starts playback once the MediaPlayer is prepared. It records the duration, posts a center-crop
 * of the TextureView for the video size and hides the overlay. It then starts the player and the
 * progress tick and marks the shared state as playing.
 */
package app.convert;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lantaza.yizhanshijianjidashi.R;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final int[] durations;
    public final TextureView textureView;
    public final FrameLayout container;
    public final boolean[] playingFlags;
    public final ImageView imageView;
    public final Handler handler;
    public final Runnable[] runnables;

    public VideoPreparedListener(int[] durations, TextureView textureView, FrameLayout container, boolean[] playingFlags, ImageView imageView, Handler handler, Runnable[] runnables) {
        this.durations = durations;
        this.textureView = textureView;
        this.container = container;
        this.playingFlags = playingFlags;
        this.imageView = imageView;
        this.handler = handler;
        this.runnables = runnables;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // getDuration can return -1 when the length is unknown, so only a positive value replaces
        // the stored one. While the stored value stays 0, the MediaTask tick skips drawing.
        durations[0] = mp.getDuration() > 0 ? mp.getDuration() : durations[0];
        int videoW = mp.getVideoWidth();
        int videoH = mp.getVideoHeight();
        // The crop is posted to the view's queue with the video's pixel width and height, so it
        // runs after the current layout pass.
        textureView.post(new androidx.camera.core.processing.TextureCenterCrop(textureView, videoW, videoH, 1));
        container.setVisibility(View.GONE);
        // Looping is turned off so that completion fires and PlaybackCompletionListener resets the
        // play state.
        mp.setLooping(false);
        mp.start();
        playingFlags[0] = true;
        imageView.setImageResource(R.drawable.ic_pause);
        handler.post(runnables[0]);
    }
}
