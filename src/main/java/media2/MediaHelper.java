/*
 * Small wrappers over Android media APIs: a vibration waveform that plays once, and MediaPlayer
 * seeks with a fixed seek mode.
 */
package media2;

import android.media.MediaPlayer;
import android.os.VibrationEffect;

public abstract class MediaHelper {
    public static VibrationEffect createWaveform(long[] pattern, int[] amplitudes) {

        // The repeat index -1 plays the pattern once without repeating.
        return VibrationEffect.createWaveform(pattern, amplitudes, -1);
    }

    public static void seekPreviousSync(MediaPlayer mediaPlayer, long msec) {

        // Mode 0 is MediaPlayer.SEEK_PREVIOUS_SYNC. The helpers below pass 1, 2 and 3 for
        // SEEK_NEXT_SYNC, SEEK_CLOSEST_SYNC and SEEK_CLOSEST.
        mediaPlayer.seekTo(msec, 0);
    }

    public static void seekNextSync(MediaPlayer mediaPlayer, long l) {
        mediaPlayer.seekTo(l, 1);
    }

    public static void seekClosestSync(MediaPlayer mediaPlayer, long l) {
        mediaPlayer.seekTo(l, 2);
    }

    public static void seekClosest(MediaPlayer mediaPlayer, long l) {
        mediaPlayer.seekTo(l, 3);
    }
}
