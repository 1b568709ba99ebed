package app.convert;

import android.media.MediaPlayer;

/**
 * Swallows playback errors.
 */
public final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {

    public PlaybackErrorListener() {
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled, so MediaPlayer does not call the completion
        // listener.
        return true;
    }
}
