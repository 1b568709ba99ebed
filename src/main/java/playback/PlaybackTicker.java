package playback;

import com.lantaza.yizhanshijianjidashi.EditorActivity;

/**
 * Periodic playback check posted on the owner's handler. Kind 4: the editor's preview stops at
 * the end of the trim window (playbackPosition, in ms).
 */
public final class PlaybackTicker implements Runnable {
    public final int kind;
    public final Object target;

    public PlaybackTicker(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: {
                EditorActivity activity = (EditorActivity) target;
                if (!activity.playing || activity.mediaPlayer == null) {
                    return;
                }
                int position;
                try {
                    position = activity.mediaPlayer.getCurrentPosition();
                } catch (Exception e) {
                    return;
                }
                if (position >= activity.playbackPosition) {
                    activity.stopPlayback();
                } else {
                    activity.handler.postDelayed(this, 50L);
                }
                return;
            }
            default:
                return;
        }
    }
}
