/*
 * Runs a small job chosen by kind; only kind 1 does work, tearing down a MediaPlayer preview by
 * cancelling its timer, releasing the player and then its Surface. The timer, player and surface
 * arrive as one-element arrays, so clearing slot 0 is seen by any code sharing those arrays. Kinds
 * 0, 2, 3, 4 and any other value return without effect.
 */
package androidx.camera.core.processing;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.Surface;

import androidx.camera.core.DynamicRange;
import androidx.concurrent.futures.CallbackToFutureAdapter;


public final class PlayerReleaseDispatcher implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;

    /**
     * Unlike the other dispatchers the kind comes last here; first to fourth map to b through e.
     */
    public PlayerReleaseDispatcher(Object first, Object second, Object third, Object fourth, int kind) {
        this.a = kind;
        this.b = first;
        this.c = second;
        this.d = third;
        this.e = fourth;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.a;
        Object fourth = this.e;
        Object third = this.d;
        Object second = this.c;
        Object first = this.b;
        switch (kind) {
            case 0:
                DefaultSurfaceProcessor defaultSurfaceProcessor = (DefaultSurfaceProcessor) first;
                DynamicRange dynamicRange = (DynamicRange) second;
                ShaderProvider shaderProvider = (ShaderProvider) third;
                return;
            case 1:
                // Stops the playback timer and releases the player and its surface.
                Handler handler = (Handler)first;
                Runnable[] playTimerArr = (Runnable[])second;
                MediaPlayer[] mediaPlayerArr = (MediaPlayer[])third;
                Surface[] surfaceArr = (Surface[])fourth;
                // Cancelling the timer first keeps a tick queued on this handler from running
                // after the player below is released.
                handler.removeCallbacks(playTimerArr[0]);
                MediaPlayer mediaPlayer = mediaPlayerArr[0];
                if (mediaPlayer != null) {
                    try {
                        // Release errors are ignored so the surface below is still released.
                        mediaPlayer.release();
                    } catch (Exception ignored) {
                    }
                    // Nulling the slot marks the player gone for other users of the array and
                    // makes a second run skip it.
                    mediaPlayerArr[0] = null;
                }
                Surface surface = surfaceArr[0];
                if (surface != null) {
                    try {
                        surface.release();
                    } catch (Exception ignored) {
                    }
                    // Clearing the surface slot likewise makes a repeated run do nothing.
                    surfaceArr[0] = null;
                    return;
                }
                return;
            case 2:
                return;
            case 3:
                String str = (String) second;
                return;
            case 4:
                return;
            default:
                return;
        }
    }
}
