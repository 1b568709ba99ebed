/*
 * Turns the editor's clip list into one MP4 and reports the outcome on the main thread. Each clip
 * is copied to a local file in a fresh cache directory and transcoded to seg_i.mp4 at the resolved
 * size and the chosen fps. The segments are joined through a concat list, and an edit pass adds
 * captions, watermark or music when any is set. The result is saved to the media store and
 * thumbnailed, the directory is always deleted, and a new ExportCallback gets the saved uri or the
 * failure text.
 */
package app.export;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFprobeKit;
import com.arthenica.ffmpegkit.MediaInformation;
import com.arthenica.ffmpegkit.ReturnCode;
import com.arthenica.ffmpegkit.StreamInformation;
import com.lantaza.yizhanshijianjidashi.EditorActivity;
import com.lantaza.yizhanshijianjidashi.ExportCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import ui.DialogHolder;

/**
 * 导出：在工作线程中把时间轴渲染为一个 MP4。
 * 每个片段先按统一规格转码（buildClipCommand），再用 concat 无损拼接，有文字/水印/音乐时再合成
 * 一遍（buildEditCommand），最后存入媒体库。结果在主线程交给 ExportCallback。
 */
public final class ExportRunnable implements Runnable {
    public final EditorActivity activity;
    public final DialogHolder holder;
    public final String resolution;
    public final int fps;

    public ExportRunnable(EditorActivity activity, DialogHolder holder, String resolution, int fps) {
        this.activity = activity;
        this.holder = holder;
        this.resolution = resolution;
        this.fps = fps;
    }

    @Override
    public final void run() {
        MediaHelper helper = new MediaHelper(activity);
        // The timestamp gives each export its own directory; the finally block removes it on
        // success and failure alike.
        File dir = new File(activity.getCacheDir(), "export_" + System.currentTimeMillis());
        String uri = null;
        String thumb = null;
        // null means the generic failure text.
        String error = null;
        try {
            // mkdirs also returns false when the directory already exists, so only a directory
            // that is still missing counts as failure.
            if (!dir.mkdirs() && !dir.exists()) {
                throw new IllegalStateException("工作目录创建失败");
            }
            int[] size = MediaHelper.resolveDimensions(activity.ratio, resolution);
            StringBuilder list = new StringBuilder();
            boolean ok = true;
            // The loop stops at the first clip that cannot be copied or transcoded; ok stays false
            // with no exception, so the user sees the generic failure text.
            for (int i = 0; i < activity.clips.size() && ok; i++) {
                ClipTimeline ct = activity.clips.get(i);
                String local = helper.resolveToLocalPath(MediaHelper.toUri(ct.clip.uri), dir, "input" + i);
                if (local == null) {
                    ok = false;
                    break;
                }
                // A source without audio must take the silent-track branch, or [0:a] matches
                // no stream and ffmpeg fails.
                boolean dummy = "image".equals(ct.clip.type) || !hasAudio(local);
                File segment = new File(dir, "seg_" + i + ".mp4");
                ok = run(MediaHelper.buildClipCommand(ct, local, size[0], size[1], fps, segment.getAbsolutePath(), dummy));
                // One "file '<path>'" line per segment, in timeline order, which is the order
                // concat joins them.
                list.append("file '").append(segment.getAbsolutePath()).append("'\n");
            }
            File joined = new File(dir, "joined.mp4");
            if (ok) {
                // Every segment has the same size, frame rate and codecs, so they join without
                // re-encoding.
                File listFile = new File(dir, "list.txt");
                try (FileOutputStream out = new FileOutputStream(listFile)) {
                    out.write(list.toString().getBytes(StandardCharsets.UTF_8));
                }
                // -safe 0 lets the list hold absolute paths, and -c copy joins the streams without
                // re-encoding.
                ok = ReturnCode.isSuccess(FFmpegKit.executeWithArguments(new String[]{"-y", "-f", "concat", "-safe", "0",
                        "-i", listFile.getAbsolutePath(), "-c", "copy", joined.getAbsolutePath()}).getReturnCode());
            }
            File result = joined;
            // With no captions, watermark or music the joined file is saved as it is.
            if (ok && (!activity.captions.isEmpty() || activity.watermark || activity.bgMusicPath != null)) {
                result = new File(dir, "final.mp4");
                ok = run(MediaHelper.buildEditCommand(joined.getAbsolutePath(), activity.captions, activity.watermark,
                        activity.bgMusicPath, result.getAbsolutePath()));
            }
            if (ok) {
                // A null uri from the media store also ends in the generic failure, because error
                // stays null.
                uri = helper.saveVideoToMediaStore(result);
                // The thumbnail is taken before the work dir goes.
                if (uri != null) {
                    thumb = helper.extractThumbnail(result.getAbsolutePath());
                }
            }
        } catch (Exception e) {
            // The exception's message may itself be null, which again means the generic text.
            error = e.getMessage();
        } finally {
            MediaHelper.deleteRecursively(dir);
        }
        final String savedUri = uri;
        final String savedThumb = thumb;
        final String message = error;
        // The lambda reads the finals above; a non-null saved uri alone decides between success
        // and failure.
        helper.mainHandler.post(() -> {
            ExportCallback callback = new ExportCallback(activity, holder, resolution, fps);
            if (savedUri != null) {
                callback.onExportComplete(savedUri, savedThumb, null, true);
            } else {
                callback.onExportComplete(null, null, message, false);
            }
        });
    }

    /** Runs a MediaHelper command; true when ffmpeg succeeded. */
    private static boolean run(String command) {
        // Any return code other than success, including a cancel, makes the step fail.
        FFmpegSession session = FFmpegKit.execute(command);
        return ReturnCode.isSuccess(session.getReturnCode());
    }

    /** Whether ffprobe finds an audio stream in the file. */
    private static boolean hasAudio(String path) {
        MediaInformation info = FFprobeKit.getMediaInformation(path).getMediaInformation();
        // No media information counts as no audio, so the clip gets the silent track rather than
        // failing.
        if (info == null) {
            return false;
        }
        for (StreamInformation stream : info.getStreams()) {
            if ("audio".equals(stream.getType())) {
                return true;
            }
        }
        return false;
    }
}
