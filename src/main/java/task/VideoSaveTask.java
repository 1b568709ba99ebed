package task;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;
import com.lantaza.yizhanshijianjidashi.CameraActivity;

import java.io.File;
import java.util.Date;
import java.util.Locale;

import app.export.MediaHelper;

/**
 * Runs on the camera executor after a recording ended well: stamps the recording's start time into
 * the lower right corner when asked, publishes the file to Movies/一站式剪辑大师 and shows the
 * result.
 */
public final class VideoSaveTask implements Runnable {
    public final CameraActivity activity;
    public final boolean addTimestamp;
    public final File file;
    public final long createdAt;
    public final int seconds;

    public VideoSaveTask(CameraActivity activity, boolean addTimestamp, File file, long createdAt, int seconds) {
        this.activity = activity;
        this.addTimestamp = addTimestamp;
        this.file = file;
        this.createdAt = createdAt;
        this.seconds = seconds;
    }

    @Override
    public final void run() {
        if (addTimestamp) {
            stamp();
        }
        String saved = new MediaHelper(activity).saveVideoToMediaStore(file);
        // d_2.D moves itself to the UI thread.
        if (saved != null) {
            com.bumptech.glide.d_2.D(activity, String.format(Locale.US, "已录制 %02d:%02d，保存到本地相册 🎬", seconds / 60, seconds % 60));
        } else {
            com.bumptech.glide.d_2.D(activity, "保存视频失败");
        }
    }

    /**
     * Draws the start time over the video with ffmpeg and puts the result in place of the file.
     * Without a usable font, or when ffmpeg fails, the video stays unmarked, like a photo.
     */
    public final void stamp() {
        String font = null;
        // The font is picked as MediaHelper.buildEditCommand picks it.
        for (String fp : MediaHelper.fontPaths) {
            if (androidx.recyclerview.widget.FileUtils.exists(fp)) {
                font = fp;
                break;
            }
        }
        if (font == null) {
            return;
        }
        String text = MediaHelper.escapeFilterText(activity.timestampFormat.format(new Date(createdAt)));
        File out = new File(file.getParentFile(), "stamp_" + file.getName());
        FFmpegSession session = FFmpegKit.executeWithArguments(new String[]{
                "-y", "-i", file.getAbsolutePath(),
                "-vf", "drawtext=fontfile='" + font + "':text='" + text + "':fontsize=h/24:fontcolor=white@0.95:"
                        + "box=1:boxcolor=black@0.35:boxborderw=8:x=w-tw-h/40:y=h-th-h/40",
                "-c:v", "libx264", "-preset", "veryfast", "-crf", "20", "-pix_fmt", "yuv420p", "-c:a", "copy",
                out.getAbsolutePath()});
        if (ReturnCode.isSuccess(session.getReturnCode()) && out.renameTo(file)) {
            return;
        }
        out.delete();
    }
}
