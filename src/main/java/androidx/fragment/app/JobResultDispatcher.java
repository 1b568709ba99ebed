package androidx.fragment.app;

import java.io.File;

import convert.ConvertCallback;

/**
 * Delivers a finished job's outcome on the thread it is posted to. kind picks the behavior and
 * target is the receiver.
 */
public final class JobResultDispatcher implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean ok;
    public final Object result;
    public final String message;

    public JobResultDispatcher(Object target, boolean ok, Object result, String message, int kind) {
        this.kind = kind;
        this.target = target;
        this.ok = ok;
        this.result = result;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3:
                // A format conversion has ended: the output file on success, the reason otherwise.
                ((ConvertCallback) this.target).result(this.ok, (File) this.result, this.message);
                return;
            case 1: {
                // An audio extraction has ended: on success the clip shows its audio track,
                // otherwise the message is shown.
                com.lantaza.yizhanshijianjidashi.EditorActivity activity = (com.lantaza.yizhanshijianjidashi.EditorActivity) this.target;
                app.export.ClipTimeline clip = (app.export.ClipTimeline) this.result;
                if (this.ok) {
                    clip.looped = true;
                    activity.saveProject();
                    activity.rebuildTimeline();
                    activity.updateToolStates();
                    com.bumptech.glide.d_2.D(activity, "音频已提取到本地音乐");
                } else {
                    com.bumptech.glide.d_2.D(activity, this.message);
                }
                return;
            }
            default:
                return;
        }
    }
}
