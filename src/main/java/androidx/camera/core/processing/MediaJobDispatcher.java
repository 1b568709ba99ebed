/*
 * Runs one of several background jobs chosen by an integer kind, with three untyped arguments cast
 * inside run to the types that kind expects. Kind 5 measures a clip's display size off the UI
 * thread and posts it back through ApplyRunnable on the activity's UI thread. Kind 6 refills the
 * media picker's groups and media list. Kind 7 extracts a clip's audio to MP3 with FFmpeg and
 * reports through a callback. Kinds 0 to 4, 8, 9 and any other value return at once, and arguments
 * that don't match the kind make the casts throw ClassCastException.
 */
package androidx.camera.core.processing;

import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.camera.core.ImageProcessor;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.BufferedAudioStream;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.export.ClipTimeline;
import app.export.MediaHelper;
import app.export.ResultCallback;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.ReturnCode;
import com.lantaza.yizhanshijianjidashi.ApplyRunnable;
import com.lantaza.yizhanshijianjidashi.EditorActivity;
import com.lantaza.yizhanshijianjidashi.MediaPickerActivity;
import com.lantaza.yizhanshijianjidashi.data.model.Clip;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class MediaJobDispatcher implements Runnable {
    /**
     * Kind code read by the switch in run; b, c and d mean different things for each kind.
     */
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * first, second and third go to b, c and d, and must be of the types the chosen kind casts
     * them to.
     */
    public MediaJobDispatcher(int kind, Object first, Object second, Object third) {
        this.a = kind;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int width;
        Object third = this.d;
        Object second = this.c;
        Object first = this.b;
        // Starts at 0, so any path that never sets a height falls through to the 1280x720 default.
        int height = 0;
        switch (this.a) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                // Reads the clip's pixel size, falling back to 1280x720 when it can't be read.
                EditorActivity editorActivity = (EditorActivity) first;
                ClipTimeline clipTimeline = (ClipTimeline) third;
                Runnable runnable = (Runnable) second;
                String[] labels = EditorActivity.TOOL_LABELS;
                editorActivity.getClass();
                try {
                    // Any type other than video is treated as an image and measured without
                    // decoding its pixels.
                    if (!"video".equals(clipTimeline.clip.type)) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // inJustDecodeBounds fills outWidth and outHeight without allocating a
                        // bitmap; a failed decode leaves them non-positive, so the default below
                        // applies.
                        options.inJustDecodeBounds = true;
                        Clip clip = clipTimeline.clip;
                        // Absolute paths are decoded from the file directly; anything else is
                        // parsed as a URI and opened through the content resolver.
                        if (clip.uri.startsWith("/")) {
                            BitmapFactory.decodeFile(clip.uri, options);
                        } else {
                            InputStream stream = editorActivity.getContentResolver().openInputStream(Uri.parse(clipTimeline.clip.uri));
                            // A null stream leaves the bounds unset, which also ends in the
                            // default size.
                            if (stream != null) {
                                BitmapFactory.decodeStream(stream, null, options);
                                stream.close();
                            }
                        }
                        width = options.outWidth;
                        height = options.outHeight;
                    } else {
                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                        Clip clip = clipTimeline.clip;
                        try {
                            // The same rule picks the source here: absolute paths become file
                            // URIs, anything else is parsed as a URI.
                            mediaMetadataRetriever.setDataSource(editorActivity, clip.uri.startsWith("/") ? Uri.fromFile(new File(clip.uri)) : Uri.parse(clip.uri));
                        } catch (Exception e) {
                            // A source that can't be read still releases the retriever.
                            mediaMetadataRetriever.release();
                            throw e;
                        }
                        // Key 18 is METADATA_KEY_VIDEO_WIDTH and 19 the height; a missing or
                        // non-numeric value leaves that side at 0, which triggers the default
                        // size.
                        String widthText = mediaMetadataRetriever.extractMetadata(18);
                        width = 0;
                        try {
                            width = Integer.parseInt(widthText);
                        } catch (Exception ignored) {
                        }
                        try {
                            String heightText = mediaMetadataRetriever.extractMetadata(19);
                            try {
                                height = Integer.parseInt(heightText);
                            } catch (Exception ignored) {
                            }
                            // Key 24 is METADATA_KEY_VIDEO_ROTATION. A quarter turn shows the
                            // frame upright with its sides swapped, as the preview and export do.
                            String rotation = mediaMetadataRetriever.extractMetadata(24);
                            // For example a 1920x1080 video with rotation 90 is reported as
                            // 1080x1920.
                            if ("90".equals(rotation) || "270".equals(rotation)) {
                                int side = width;
                                width = height;
                                height = side;
                            }
                            mediaMetadataRetriever.release();
                        } catch (Exception ignored) {
                        }
                    }
                } catch (Exception ignored) {
                    // Any failure zeroes width, so the default size is used even if a height was
                    // already read.
                    width = 0;
                }
                // For example a failed read giving 0x0, or an image decode leaving -1, becomes
                // 1280x720.
                if (width <= 0 || height <= 0) {
                    width = 1280;
                    height = 720;
                }
                // The measured size and the completion runnable go to the UI thread through
                // ApplyRunnable, since the activity's views are updated there.
                editorActivity.runOnUiThread(new ApplyRunnable(clipTimeline, width, height, runnable));
                return;
            case 6:
                MediaPickerActivity mediaPickerActivity = (MediaPickerActivity) first;
                int defaultKind = MediaPickerActivity.DEFAULT_KIND;
                // A finishing activity is left alone, so a late load result doesn't update a
                // screen that is going away.
                if (!mediaPickerActivity.isFinishing()) {
                    mediaPickerActivity.groups.clear();
                    // The fixed entry with id -1 is inserted before the loaded groups are added.
                    mediaPickerActivity.groups.put("全部", -1L);
                    mediaPickerActivity.groups.putAll((LinkedHashMap) second);
                    mediaPickerActivity.mediaList.clear();
                    mediaPickerActivity.mediaList.addAll((List) third);
                    // An earlier selection may not exist in the new list, so it is cleared before
                    // the selection view and adapter refresh.
                    mediaPickerActivity.selectedMedia = null;
                    mediaPickerActivity.updateSelectionView();
                    mediaPickerActivity.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 7:
                // Extracts the clip's audio track to an MP3 in a temporary cache folder.
                MediaHelper mediaHelper = (MediaHelper) first;
                ResultCallback resultCallback = (ResultCallback) second;
                ClipTimeline timeline = (ClipTimeline) third;
                mediaHelper.getClass();
                // Every outcome below reports through d(path, message, success): the saved path
                // with true, or null with an error text and false.
                androidx.camera.camera2.interop.ChoiceDispatcher callback = new androidx.camera.camera2.interop.ChoiceDispatcher(12, mediaHelper, resultCallback);
                // A folder named with the current time under the cache directory keeps this job's
                // input copy and output apart from other runs.
                File file = new File(mediaHelper.appContext.getCacheDir(), "audio_" + System.currentTimeMillis());
                try {
                    // mkdirs also returns false when the folder already exists, so only a folder
                    // that is still missing counts as failure.
                    if (!file.mkdirs() && !file.exists()) {
                        callback.d(null, "\u5de5\u4f5c\u76ee\u5f55\u521b\u5efa\u5931\u8d25", false);
                    } else if ("image".equals(timeline.clip.type)) {
                        callback.d(null, "\u56fe\u7247\u7d20\u6750\u6ca1\u6709\u97f3\u9891\u8f68", false);
                    } else {
                        // The source is resolved to a local path readable by FFmpeg, given the
                        // work folder and the name input; null means it couldn't be read.
                        String localPath = mediaHelper.resolveToLocalPath(MediaHelper.toUri(timeline.clip.uri), file, "input");
                        if (localPath == null) {
                            callback.d(null, "\u65e0\u6cd5\u8bfb\u53d6\u5a92\u4f53\u6587\u4ef6", false);
                        } else {
                            File audioFile = new File(file, "audio.mp3");
                            // -y overwrites, -vn drops video, and libmp3lame with -q:a 2 encodes
                            // variable-bitrate MP3; success needs a success return code and a
                            // non-empty output file, otherwise the else branch reports failure.
                            if (ReturnCode.isSuccess(FFmpegKit.executeWithArguments(new String[] {"-y", "-i", localPath, "-vn", "-c:a", "libmp3lame", "-q:a", "2", audioFile.getAbsolutePath()}).getReturnCode()) && audioFile.exists() && audioFile.length() != 0) {
                                // The MP3 is saved to the media store before the finally block
                                // deletes the work folder; a null path means saving failed.
                                String savedPath = mediaHelper.saveAudioToMediaStore(audioFile);
                                if (savedPath == null) {
                                    callback.d(null, "\u4fdd\u5b58\u5931\u8d25", false);
                                } else {
                                    callback.d(savedPath, null, true);
                                }
                            } else {
                                callback.d(null, "\u8be5\u89c6\u9891\u6ca1\u6709\u53ef\u63d0\u53d6\u7684\u97f3\u9891\u8f68", false);
                            }
                        }
                    }
                } catch (Exception e) {
                    // An exception's message becomes the error text.
                    callback.d(null, e.getMessage(), false);
                } finally {
                    // The work folder is deleted on every path, after success or failure.
                    MediaHelper.deleteRecursively(file);
                }
                return;
            case 8:
                return;
            case 9:
                String str = (String) second;
                return;
            default:
                return;
        }
    }

    /**
     * Builds a kind 5 job; completion is stored in c, cast to Runnable in run and handed to
     * ApplyRunnable.
     */
    public MediaJobDispatcher(EditorActivity editorActivity, ClipTimeline clipTimeline, androidx.camera.core.impl.utils.ArgumentTaskDispatcher completion) {
        this.a = 5;
        this.b = editorActivity;
        this.d = clipTimeline;
        this.c = completion;
    }
}
