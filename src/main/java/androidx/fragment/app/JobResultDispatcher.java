package androidx.fragment.app;

import java.io.File;

import convert.ConvertCallback;

/**
 * Delivers a finished job's outcome on the thread it is posted to. Field a picks the behavior; b
 * is the receiver, c the success flag, d the result and e the message.
 */
public final class JobResultDispatcher implements Runnable {
    public final int a;
    public final Object b;
    public final boolean c;
    public final Object d;
    public final String e;

    public JobResultDispatcher(Object target, boolean ok, Object result, String message, int kind) {
        this.a = kind;
        this.b = target;
        this.c = ok;
        this.d = result;
        this.e = message;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 3:
                // A format conversion has ended: the output file on success, the reason otherwise.
                ((ConvertCallback) this.b).result(this.c, (File) this.d, this.e);
                return;
            case 1: {
                // An audio extraction has ended: on success the clip shows its audio track,
                // otherwise the message is shown.
                com.lantaza.yizhanshijianjidashi.EditorActivity activity = (com.lantaza.yizhanshijianjidashi.EditorActivity) this.b;
                app.export.ClipTimeline clip = (app.export.ClipTimeline) this.d;
                if (this.c) {
                    clip.looped = true;
                    activity.saveProject();
                    activity.rebuildTimeline();
                    activity.updateToolStates();
                    com.bumptech.glide.d_2.D(activity, "音频已提取到本地音乐");
                } else {
                    com.bumptech.glide.d_2.D(activity, this.e);
                }
                return;
            }
            default:
                return;
        }
    }
}
