package app.convert;

import android.media.MediaPlayer;

/**
 * Ends playback on an error as if the video had finished.
 */
public final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {

    public PlaybackErrorListener() {
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false leaves the error unhandled, so MediaPlayer calls the completion
        // listener, which resets the play state and stops the progress tick.
        return false;
    }
}
