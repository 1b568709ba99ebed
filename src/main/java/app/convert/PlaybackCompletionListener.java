/*
 * Resets the shared playback state when the MediaPlayer reaches the end. It clears the playing
 * flag, shows the play overlay with the play icon and removes the progress tick. This mirrors the
 * pause branch of MediaTask mode 1, so the next toggle starts playback again.
 */
package app.convert;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lantaza.yizhanshijianjidashi.R;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    public final boolean[] playingFlags;
    public final FrameLayout container;
    public final ImageView imageView;
    public final Handler handler;
    public final Runnable[] runnables;

    public PlaybackCompletionListener(boolean[] playingFlags, FrameLayout container, ImageView imageView, Handler handler, Runnable[] runnables) {
        this.playingFlags = playingFlags;
        this.container = container;
        this.imageView = imageView;
        this.handler = handler;
        this.runnables = runnables;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        playingFlags[0] = false;
        container.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.ic_play);
        handler.removeCallbacks(runnables[0]);
    }
}
