/*
 * Builds and starts a MediaPlayer for a Work once its TextureView surface exists. It publishes the
 * player and Surface through the shared one-element arrays. It wires the prepared, completion and
 * error listeners with that same shared state, then prepares asynchronously so that playback
 * begins in onPrepared.
 */
package app.convert;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.lantaza.yizhanshijianjidashi.data.model.Work;

import java.io.File;
import java.util.function.Consumer;

public final class SurfaceReadyConsumer implements Consumer {

    public final MediaPlayer[] players;
    public final Work work;
    public final Activity activity;
    public final Surface[] surfaces;
    public final int[] durations;
    public final TextureView textureView;
    public final FrameLayout container;
    public final boolean[] playingFlags;
    public final ImageView imageView;
    public final Handler handler;
    public final Runnable[] runnables;

    public SurfaceReadyConsumer(MediaPlayer[] players, Work work, FragmentActivity requireActivity, Surface[] surfaces, int[] durations, TextureView textureView, FrameLayout container, boolean[] playingFlags, ImageView imageView, Handler handler, Runnable[] runnables) {
        this.players = players;
        this.work = work;
        this.activity = requireActivity;
        this.surfaces = surfaces;
        this.durations = durations;
        this.textureView = textureView;
        this.container = container;
        this.playingFlags = playingFlags;
        this.imageView = imageView;
        this.handler = handler;
        this.runnables = runnables;
    }

    @Override
    public void accept(Object obj) {
        SurfaceTexture texture = (SurfaceTexture) obj;
        try {
            MediaPlayer mp = new MediaPlayer();
            // The player is published before setDataSource, so the tick and toggle tasks can reach
            // it, and it stays in the slot even if a later step throws.
            players[0] = mp;
            Uri videoUri = work.uri.startsWith("/")
                    ? Uri.fromFile(new File(work.uri))
                    : Uri.parse(work.uri);
            mp.setDataSource(activity, videoUri);
            Surface surf = new Surface(texture);
            // The Surface is kept in the shared array so it outlives this call, and the player
            // renders into the TextureView through it.
            surfaces[0] = surf;
            mp.setSurface(surf);
            mp.setOnPreparedListener(new VideoPreparedListener(durations, textureView, container, playingFlags, imageView, handler, runnables));
            mp.setOnCompletionListener(new PlaybackCompletionListener(playingFlags, container, imageView, handler, runnables));
            mp.setOnErrorListener(new PlaybackErrorListener());
            // prepareAsync returns without blocking. VideoPreparedListener starts playback when
            // the player is ready, and the error listener's false return leads MediaPlayer to the
            // completion listener.
            mp.prepareAsync();
        } catch (Exception e) {
            // Any setup failure leaves the play overlay visible, even though the player may
            // already sit in players[0].
            container.setVisibility(View.VISIBLE);
        }
    }
}
