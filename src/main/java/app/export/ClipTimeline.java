package app.export;

import com.lantaza.yizhanshijianjidashi.data.model.Clip;

/**
 * One clip on the editor's timeline: the stored Clip plus the edits made on this screen. Only
 * clip is saved with the project; the other fields last as long as the editor.
 */
public class ClipTimeline {
    public final Clip clip;
    public float speed = 1f;
    /** Percent, 0 to 200. */
    public int volume = 100;
    public boolean muted;
    public boolean reversed;
    /** Set once the clip's audio has been extracted; shows the audio track pill. */
    public boolean looped;
    public boolean trimEnabled;
    /** Trim window as fractions of the clip, 0 to 1. */
    public float trimStart = 0f;
    public float trimEnd = 1f;
    /** The source's width and height in pixels; 0 until read. */
    public int rotation;
    public int filterIndex;

    public ClipTimeline(Clip clip) {
        this.clip = clip;
    }

    /**
     * Seconds this clip lasts in the export, as MediaHelper.buildClipCommand renders it: the
     * trimmed length (the whole clip when the window is 0.05 s or shorter), divided by the speed
     * for videos.
     */
    public float getEffectiveDuration() {
        float duration = (float) clip.duration;
        if (trimEnabled) {
            float start = Math.max(0f, Math.min(1f, trimStart));
            float end = Math.max(start, Math.min(1f, trimEnd));
            float trimmed = (end - start) * duration;
            if (trimmed > 0.05f) duration = trimmed;
        }
        return "image".equals(clip.type) ? duration : duration / speed;
    }
}
