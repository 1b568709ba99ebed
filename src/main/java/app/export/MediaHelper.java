/*
 * Prepares media for an export pipeline and stores its results. Incoming URIs become readable
 * local files, with the content copied when no direct path exists. Video frames become JPEG
 * thumbnails, and finished video or audio files are copied into the shared Movies or Music
 * collections. Static builders produce single-line FFmpeg argument strings: buildClipCommand turns
 * one timeline clip into a uniformly sized, re-encoded segment, and buildEditCommand draws text
 * and a watermark and mixes looped music over a finished video. Instance methods depend on the
 * application context captured at construction, while the static helpers keep no state between
 * calls.
 */
package app.export;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.lantaza.yizhanshijianjidashi.EditorActivity;
import com.lantaza.yizhanshijianjidashi.data.model.Clip;
import com.lantaza.yizhanshijianjidashi.data.model.CropRect;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 导出流程的媒体辅助工具类。
 *
 * <h3>主要功能：</h3>
 * <ul>
 *   <li><b>文件路径解析：</b>将各种类型的媒体 URI（如 content://, file://）统一转换为本地绝对路径。</li>
 *   <li><b>媒体目录保存：</b>将导出的视频/音频文件保存到系统的公共目录（如 Movies, Music）。</li>
 *   <li><b>缩略图提取：</b>为素材生成封面缩略图。</li>
 *   <li><b>文件清理：</b>递归删除文件或目录。</li>
 *   <li><b>FFmpeg 命令构建：</b>生成片段转码命令与最终合成命令。</li>
 * </ul>
 */
public final class MediaHelper {

    // ═══════════════════════════ 常量/映射表 ═══════════════════════════

    /** 用于 drawtext 的候选系统字体，按顺序取第一个可用的 */
    public static final String[] fontPaths = {
            "/system/fonts/NotoSansCJK-Regular.ttc",
            "/system/fonts/DroidSansFallback.ttf",
            "/system/fonts/NotoSans-Regular.ttf"
    };

    // ═══════════════════════════ 内部状态 ═══════════════════════════

    public final Context appContext;
    /** 主线程 Handler */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Keeps only the application context, so the helper does not hold on to the activity passed
     * in; every content resolver, files directory and media scanner call goes through it.
     */
    public MediaHelper(Context activity) {
        this.appContext = activity.getApplicationContext();
    }

    // ═══════════════════════════ URI 解析 & 路径转换 ═══════════════════════════

    /**
     * 尝试将 Uri 解析为本地文件绝对路径。
     * 当无法直接转换时，会将内容复制到 inputDir 中，并返回新的文件路径。
     *
     * @param uri 媒体文件 URI
     * @param inputDir 当需要复制文件时使用的目标目录
     * @param inputLabel 用于在复制后生成新文件名的标识符
     * @return 文件的绝对路径，失败时返回 null
     */
    public String resolveToLocalPath(Uri uri, File inputDir, String inputLabel) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        // 处理： 纯路径（非URI）或 file:// 协议，直接返回路径
        if (scheme == null || "file".equals(scheme)) {
            // A bare path parses as a URI with no scheme; if getPath yields nothing, the whole
            // string is tried as the path, and a path that FileUtils.exists rejects gives null
            // rather than falling through to copying.
            String path = uri.getPath();
            if (TextUtils.isEmpty(path)) path = uri.toString();
            if (androidx.recyclerview.widget.FileUtils.exists(path)) return path;
            return null;
        }

        // 尝试处理 content://media/... 协议的真实路径
        if ("content".equals(scheme) && ("media".equals(uri.getAuthority()) || "media".equals(uri.getAuthority()))) {
            // Asks the media provider for its _data column, the file path behind the entry; that
            // path is returned only if the file is still there, and any query failure silently
            // falls through to the copy below.
            try (Cursor cursor = appContext.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String data = cursor.getString(0);
                    if (!TextUtils.isEmpty(data) && new File(data).exists()) return data;
                }
            } catch (Exception ignored) {}
        }

        // 内容协议等难以直链的，在此复制文件到安全的本地路径中进行
        try {
            // Copy fallback: the file is named after inputLabel plus the extension derived from
            // the MIME type, so label clip0 with type video/mp4 becomes clip0.mp4 in inputDir, and
            // an existing file of that name is overwritten.
            String extension = getFileExtension(uri);
            File outFile = new File(inputDir, inputLabel + (extension.isEmpty() ? "" : "." + extension));
            try (InputStream in = appContext.getContentResolver().openInputStream(uri);
                 FileOutputStream out = new FileOutputStream(outFile)) {
                if (in == null) return null;
                // Copies in 64 KB chunks until the stream ends; any I/O failure, including an
                // inputDir that does not exist, makes the whole method return null.
                byte[] buf = new byte[65536];
                int len;
                while ((len = in.read(buf)) > 0) out.write(buf, 0, len);
            }
            return outFile.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 根据 MIME 类型返回不带点的文件扩展名，未知时返回空串。
     */
    public String getFileExtension(Uri uri) {
        // The extension comes only from the type the resolver reports, not from the URI's path, so
        // an unlisted type such as audio/aac yields an empty string and the copy is saved without
        // an extension.
        String mime = appContext.getContentResolver().getType(uri);
        if (mime == null) return "";
        switch (mime) {
            case "video/mp4": return "mp4";
            case "video/x-matroska": return "mkv";
            case "video/webm": return "webm";
            case "video/x-msvideo": return "avi";
            case "video/3gpp": return "3gp";
            case "image/jpeg": return "jpg";
            case "image/png": return "png";
            case "image/gif": return "gif";
            case "image/bmp": return "bmp";
            case "image/webp": return "webp";
            case "audio/mpeg": return "mp3";
            case "audio/x-wav": return "wav";
            case "audio/flac": return "flac";
            case "audio/ogg": return "ogg";
            case "audio/mp4": return "m4a";
            default: return "";
        }
    }

    // ═══════════════════════════ 缩略图工具 ═══════════════════════════

    /**
     * 从指定的视频路径中抽取第一帧作为缩略图。
     * 缩略图将被存放在 app 私有目录的 thumbs 下。
     *
     * @return 生成的 JPEG 图片的绝对路径，若提取失败则回退为原路径
     */
    public String extractThumbnail(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Strings that look like content URIs are opened through the context so the provider
            // grants access; everything else is handed over as a file path.
            if (path.startsWith("content://")) {
                retriever.setDataSource(appContext, Uri.parse(path));
            } else {
                retriever.setDataSource(path);
            }
            // OPTION_CLOSEST_SYNC 确保更快拿取到关键帧
            Bitmap bmp = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (bmp != null) {
                File thumbDir = new File(appContext.getFilesDir(), "thumbs");
                if (!thumbDir.exists()) thumbDir.mkdirs();
                // A random UUID name keeps repeated extractions of the same source from
                // overwriting each other's thumbnails.
                File thumbFile = new File(thumbDir, UUID.randomUUID().toString() + ".jpg");
                try (FileOutputStream fos = new FileOutputStream(thumbFile)) {
                    // JPEG at quality 85; the bitmap is recycled only after it has been written.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 85, fos);
                }
                bmp.recycle();
                return thumbFile.getAbsolutePath();
            }
        } catch (Exception ignored) {
        } finally {
            // The retriever is released on every path, including decode failures, and an error
            // while releasing is ignored.
            try { retriever.release(); } catch (Exception ignored) {}
        }
        // Reached when decoding fails or throws: the caller gets the original path back instead of
        // a thumbnail, so a returned value is not guaranteed to be an image.
        return path;
    }

    // ═══════════════════════════ 文件清理（递归删除） ═══════════════════════════

    /**
     * 递归删除目标文件或目录。
     */
    public static void deleteRecursively(File dir) {
        if (dir == null) return;
        if (dir.isDirectory()) {
            // Children are removed first because File.delete fails on a non-empty directory;
            // listFiles returns null on an I/O error, and then only the directory itself is
            // attempted.
            File[] children = dir.listFiles();
            if (children != null) for (File child : children) deleteRecursively(child);
        }
        // delete() 失败时改为在退出时删除
        if (!dir.delete() && dir.exists()) {
            // A deletion that fails is retried when the JVM exits; the exists check keeps an
            // already absent file from being registered.
            dir.deleteOnExit();
        }
    }

    // ═══════════════════════════ 分辨率计算 ═══════════════════════════

    /**
     * 根据用户选择的视频比例及质量计算最终的视频宽高像素值。
     * <p>计算出的边长向上取偶数，以满足 H.264 编码的尺寸要求；未识别的比例按 9:16 处理。</p>
     *
     * @param aspect  比例，如 "16:9"
     * @param quality 分辨率规格，如 "1080P"
     * @return 长度为 2 的整数数组 [宽, 高]
     */
    public static int[] resolveDimensions(String aspect, String quality) {
        // 质量等级 -> 短边像素数
        int baseShortSide;
        // An unknown quality string falls back to 1080; a null quality or aspect throws, since a
        // switch on a String dereferences it.
        switch (quality) {
            case "480P":  baseShortSide = 480;  break;
            case "720P":  baseShortSide = 720;  break;
            case "1080P": baseShortSide = 1080; break;
            case "2K":    baseShortSide = 1440; break;
            default:      baseShortSide = 1080; break;
        }

        int width, height;
        // Integer division truncates: 16:9 at 1080P gives 1920x1080, 4:3 at 720P gives 960x720,
        // and 9:16 or any unrecognised aspect at 2K gives 1440x2560.
        switch (aspect) {
            case "1:1":   width = height = baseShortSide; break;
            case "4:3":   width = baseShortSide * 4 / 3; height = baseShortSide; break;
            case "3:4":   width = baseShortSide; height = baseShortSide * 4 / 3; break;
            case "16:9":  width = baseShortSide * 16 / 9; height = baseShortSide; break;
            case "9:16":
            default:      width = baseShortSide; height = baseShortSide * 16 / 9; break;
        }
        // 强行调整奇数值为偶数，适配 h264 基本尺寸
        if (width % 2 != 0) width++;
        // Rounds up any odd side: 16:9 at 480P computes 480*16/9 = 853, which becomes 854 for an
        // 854x480 frame.
        if (height % 2 != 0) height++;
        return new int[]{width, height};
    }

    // ═══════════════════════════ 媒体资产库目录保存 ═══════════════════════════

    /**
     * 将结果视频保存到相册 (Movies/一站式剪辑大师)。
     * API 29+ 走 MediaStore，更低版本直接写入公共目录。
     *
     * @param sourceFile 最终合成好的原始视频文件
     * @return 最终插入媒体库的 Uri .toString() 或绝对路径，出错则返回 null
     */
    public String saveVideoToMediaStore(File sourceFile) {
        // The name is the fixed prefix plus the current millisecond timestamp, always with an .mp4
        // extension whatever the source container.
        String fileName = "YZSJJDS_" + System.currentTimeMillis() + ".mp4";
        try {
            // On Android 10 and later the file is written through MediaStore under Movies plus the
            // app subfolder; IS_PENDING set to 1 keeps the entry hidden from other apps while the
            // bytes are being copied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues cv = new ContentValues();
                cv.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                cv.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
                cv.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/一站式剪辑大师");
                cv.put(MediaStore.Video.Media.IS_PENDING, 1);

                ContentResolver resolver = appContext.getContentResolver();
                Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cv);
                // insert returns null when the provider refuses the entry; nothing has been
                // written at that point.
                if (uri == null) return null;
                try (OutputStream out = resolver.openOutputStream(uri);
                     FileInputStream in = new FileInputStream(sourceFile)) {
                    if (out == null) throw new IOException("no output stream");
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = in.read(buf)) > 0) out.write(buf, 0, len);
                } catch (Exception e) {
                    // A failed copy leaves no pending, partly written entry behind.
                    resolver.delete(uri, null, null);
                    return null;
                }
                // Clearing IS_PENDING only after a complete copy publishes the entry; the returned
                // value is the content URI as a string, not a file path.
                cv.clear();
                cv.put(MediaStore.Video.Media.IS_PENDING, 0);
                resolver.update(uri, cv, null, null);
                return uri.toString();
            } else {
                // 旧版本：直接写入公共目录
                File videosDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "一站式剪辑大师");
                // Older releases write straight into the public Movies directory, creating the
                // subfolder when needed; a directory that cannot be made returns null.
                if (!videosDir.exists() && !videosDir.mkdirs()) return null;
                File outFile = new File(videosDir, fileName);
                try (FileOutputStream out = new FileOutputStream(outFile);
                     FileInputStream in = new FileInputStream(sourceFile)) {
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = in.read(buf)) > 0) out.write(buf, 0, len);
                }
                // The scan registers the new file with the media provider so galleries list it; it
                // runs asynchronously with no callback, so the path is returned before the scan
                // finishes.
                MediaScannerConnection.scanFile(appContext, new String[]{outFile.getAbsolutePath()}, new String[]{"video/mp4"}, null);
                return outFile.getAbsolutePath();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 将音频保存到媒体库 (Music/一站式剪辑大师)。
     *
     * @param sourceFile 待保存的音频文件
     * @return Uri或绝对地址，失败 null
     */
    public String saveAudioToMediaStore(File sourceFile) {
        // Mirrors saveVideoToMediaStore for audio: the same pending-then-publish sequence on
        // Android 10 and later, Music instead of Movies, and an .mp3 name with type audio/mpeg
        // whatever the source's encoding.
        String fileName = "YZSJJDS_" + System.currentTimeMillis() + ".mp3";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues cv = new ContentValues();
                cv.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                cv.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
                cv.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MUSIC + "/一站式剪辑大师");
                cv.put(MediaStore.Audio.Media.IS_PENDING, 1);

                ContentResolver resolver = appContext.getContentResolver();
                Uri uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cv);
                if (uri == null) return null;
                try (OutputStream out = resolver.openOutputStream(uri);
                     FileInputStream in = new FileInputStream(sourceFile)) {
                    if (out == null) throw new IOException("no output stream");
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = in.read(buf)) > 0) out.write(buf, 0, len);
                } catch (Exception e) {
                    // A failed copy leaves no pending, partly written entry behind.
                    resolver.delete(uri, null, null);
                    return null;
                }
                cv.clear();
                cv.put(MediaStore.Audio.Media.IS_PENDING, 0);
                resolver.update(uri, cv, null, null);
                return uri.toString();
            } else {
                // Before Android 10, writes into the public Music directory and triggers a media
                // scan, returning the absolute path.
                File musicDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "一站式剪辑大师");
                if (!musicDir.exists() && !musicDir.mkdirs()) return null;
                File outFile = new File(musicDir, fileName);
                try (FileOutputStream out = new FileOutputStream(outFile);
                     FileInputStream in = new FileInputStream(sourceFile)) {
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = in.read(buf)) > 0) out.write(buf, 0, len);
                }
                MediaScannerConnection.scanFile(appContext, new String[]{outFile.getAbsolutePath()}, new String[]{"audio/mpeg"}, null);
                return outFile.getAbsolutePath();
            }
        } catch (Exception e) {
            // Failures outside the inner copy handler, such as a failed update or a failed legacy
            // copy, all end in null.
            return null;
        }
    }

    /**
     * 构建为视频叠加文字、水印及背景音乐的最终 FFmpeg 命令。
     */
    public static String buildEditCommand(String inputFile, List<String> texts,
                                           boolean watermark, String audioPath, String outputFile) {
        // Collects a comma-separated chain of drawtext filters; it stays empty when no font file
        // is found or there is nothing to draw.
        StringBuilder filter = new StringBuilder();

        // 挑选可用的字体对应滤镜
        String chosenFont = null;
        // The first entry of fontPaths that FileUtils.exists accepts is used; if none is accepted,
        // neither the text lines nor the watermark are drawn.
        for (String fp : fontPaths) {
            if (androidx.recyclerview.widget.FileUtils.exists(fp)) { chosenFont = fp; break; }
        }
        if (chosenFont != null) {
            // 渲染水平居中的文本
            if (texts != null) {
                int ti = 0;
                // Row positions: the first drawn line has its bottom at 30% of the frame height,
                // the second at 42%, the third at 54%, each centred horizontally by (w-tw)/2.
                for (String t : texts) {
                    // Null or blank entries are skipped without using up a row, so the next text
                    // takes the position the skipped one would have had.
                    if (t == null || t.trim().isEmpty()) continue;
                    // 每行依次下移 12% 画面高度
                    filter.append(String.format(Locale.US,
                            "drawtext=fontfile='%s':text='%s':fontsize=34:" +
                                    "fontcolor=white:borderw=2:bordercolor=black@0.6:" +
                                    "x=(w-tw)/2:y=h*%.2f-th,",
                            chosenFont, escapeFilterText(t.trim()), 0.30 + ti * 0.12));
                    ti++;
                }
            }
            // 右上角带半透明底框的品牌水印
            if (watermark) {
                // The watermark goes through escapeFilterText like user text and is drawn 8 pixels
                // in from the top right corner inside a translucent box.
                filter.append(String.format(Locale.US,
                        "drawtext=fontfile='%s':text='%s':fontsize=24:" +
                                "fontcolor=white@0.9:box=1:boxcolor=black@0.4:" +
                                "boxborderw=4:x=w-tw-8:y=8,",
                        chosenFont, escapeFilterText("一站式剪辑大师")));
            }
        }
        // 去掉末尾多余的逗号
        if (filter.length() > 0) {
            // Every drawtext entry ends with a comma to separate it from the next filter, so the
            // final comma is dropped here.
            filter.setLength(filter.length() - 1);
        }

        // Any non-null audioPath adds a second input and switches on the music mixing branches
        // below.
        boolean hasAudio = audioPath != null;

        // 拼接最终的单行命令
        StringBuilder cmd = new StringBuilder();
        // -y lets ffmpeg overwrite an existing output file; paths are wrapped in single quotes so
        // spaces stay inside one argument.
        cmd.append("-y -i '").append(inputFile).append("' ");
        if (hasAudio) {
            // -stream_loop -1 repeats the music without end; amix with duration=first later cuts
            // the mix at the length of the video's own audio, which bounds the output.
            cmd.append("-stream_loop -1 -i '").append(escapeQuotes(audioPath)).append("' ");
        }

        if (filter.length() > 0) {
            if (hasAudio) {
                // Text and music: video from input 0 runs through the drawtext chain, the music is
                // lowered to 35% volume and mixed with the video's own audio, and both labelled
                // outputs are mapped.
                cmd.append("-filter_complex \"")
                        .append("[0:v]").append(filter).append("[v];")
                        .append("[1:a]volume=0.35[b];[0:a][b]amix=inputs=2:duration=first[a]\" -map \"[v]\" -map \"[a]\" ");
            } else {
                // Text only: the drawn video is mapped and the original audio is taken over by
                // stream index.
                cmd.append("-filter_complex \"[0:v]").append(filter)
                        .append("[v]\" -map \"[v]\" -map 0:a ");
            }
        } else if (hasAudio) {
            // Music only: the video stream is mapped unfiltered and only the audio is mixed; with
            // neither text nor music, no filter_complex or -map is added and ffmpeg picks its
            // default streams.
            cmd.append("-filter_complex \"[1:a]volume=0.35[b];[0:a][b]amix=inputs=2:duration=first[a]\" ")
                    .append("-map 0:v -map \"[a]\" ");
        }

        // In every branch, video is re-encoded to H.264 in yuv420p at CRF 20 and audio to 128 kbps
        // AAC at 44.1 kHz.
        cmd.append("-c:v libx264 -preset veryfast -crf 20 -pix_fmt yuv420p ")
                .append("-c:a aac -ar 44100 -b:a 128k '")
                .append(outputFile).append("'");

        return cmd.toString();
    }

    /**
     * 转义 FFmpeg 滤镜参数中的特殊字符。
     */
    public static String escapeFilterText(String text) {
        // Backslashes are escaped first, so the backslashes added for the later characters are not
        // doubled again.
        // ffmpeg unquotes the filter text twice (graph, then option): a quote leaves the quoted
        // text, comes back escaped for the option level, then the quote reopens; a % reaches
        // drawtext as \% (a literal percent). A double quote is escaped, so it does not end the
        // double-quoted -filter_complex argument.
        return text.replace("\\", "\\\\").replace(":", "\\:").replace("'", "\\'\\''").replace("%", "\\\\%")
                .replace("\"", "\\\"");
    }

    /**
     * Escapes the single quotes of a path that goes inside '…' in a command: each one closes the
     * quote, stands alone in double quotes, then the quote reopens.
     */
    public static String escapeQuotes(String path) {
        // Example: the path it's.mp4 becomes it'"'"'s.mp4 before it is placed between the
        // surrounding single quotes.
        return path.replace("'", "'\"'\"'");
    }

    // ═══════════════════════════ FFmpeg 片段命令 ═══════════════════════════

    /**
     * 构建将单个素材裁切、缩放并转码为统一规格片段的 FFmpeg 命令。
     */
    public static String buildClipCommand(ClipTimeline clip, String inputPath,
                                           int width, int height, int fps, String outputPath,
                                           boolean generateDummyAudio) {
        // trimStart and trimEnd are fractions of the clip; the clip's duration field supplies the
        // seconds they are multiplied by.
        Clip clipData = clip.clip;
        boolean isImage = "image".equals(clipData.type);
        float clipDur = (float) clipData.duration;

        // ── Trim 计算 ──
        float trimStart = 0f;
        float effectiveDur = clipDur;
        if (clip.trimEnabled) {
            // Clamping keeps both fractions within 0..1 and the end no earlier than the start; a
            // 10 s clip trimmed 0.2..0.7 seeks to 2 s and keeps 5 s.
            float ts = Math.max(0f, Math.min(1f, clip.trimStart));
            float te = Math.max(ts, Math.min(1f, clip.trimEnd));
            trimStart = ts * clipDur;
            // A kept span of 0.05 s or less, including an end clamped onto the start, is replaced
            // by the clip's full duration rather than producing an empty segment.
            effectiveDur = (te - ts) * clipDur;
            // 裁剪区间过短时使用完整时长
            if (effectiveDur <= 0.05f) effectiveDur = clipDur;
        }

        StringBuilder vf = new StringBuilder();

        // 裁剪放在缩放之前
        if (clipData.crop != null) {
            CropRect crop = clipData.crop;
            // Crop values are percentages of the source frame, each divided by 100 and rounded
            // down to an even pixel count; w=50 on a 1081 px wide source gives trunc(270.25)*2 =
            // 540.
            vf.append(String.format(Locale.US,
                    "crop=trunc(iw*%.3f/2)*2:trunc(ih*%.3f/2)*2:trunc(iw*%.3f/2)*2:trunc(ih*%.3f/2)*2,",
                    crop.w / 100f, crop.h / 100f,
                    crop.x / 100f, crop.y / 100f));
        }

        // Scales to fit inside width x height without distortion, centres the result on padding,
        // sets square pixels and resamples to fps; cropping runs first, so the cut region is what
        // gets scaled.
        vf.append(String.format(Locale.US,
                "scale=%d:%d:force_original_aspect_ratio=decrease," +
                        "pad=%d:%d:(ow-iw)/2:(oh-ih)/2,setsar=1,fps=%d",
                width, height, width, height, fps));

        // 变速（仅视频）
        if (!isImage && clip.speed != 1f) {
            // Dividing timestamps by the speed shortens playback: speed 2 halves each PTS, so a 5
            // s trimmed span plays in 2.5 s. Images skip this step and reversal.
            vf.append(",setpts=PTS/").append(formatFloat(clip.speed));
        }

        // 倒放（仅视频）
        if (!isImage && clip.reversed) {
            // The reverse filter buffers the whole trimmed span before it emits frames.
            vf.append(",reverse");
        }

        // Last in the chain so the encoder receives yuv420p frames whatever the filters before
        // produced.
        vf.append(",format=yuv420p");

        // ── 构建命令 ──
        StringBuilder cmd = new StringBuilder();
        cmd.append("-y ");

        // For video, -ss and -t go before -i, so they limit what is read from the input: seek to
        // the trim start, then stop after effectiveDur seconds of source time; -ss is left out
        // when the trim starts at zero.
        if (!isImage && !generateDummyAudio) {
            // 视频：-ss 放在 -i 之前，做输入端定位
            if (trimStart > 0f) {
                cmd.append("-ss ").append(formatFloat(trimStart)).append(' ');
            }
            cmd.append("-t ").append(formatFloat(effectiveDur)).append(" ");
        } else if (!isImage) {
            if (trimStart > 0f) cmd.append("-ss ").append(formatFloat(trimStart)).append(' ');
            cmd.append("-t ").append(formatFloat(effectiveDur)).append(" ");
        }

        // 图片：循环单帧，时长取裁剪后时长或素材时长
        if (isImage) cmd.append("-loop 1 -t ").append(formatFloat(
                clip.trimEnabled ? effectiveDur : clipDur)).append(" ");
        // An image input is looped as a single frame for the trimmed length when trimming is on,
        // otherwise for the clip's full duration, set just before this input.
        cmd.append("-i '").append(escapeQuotes(inputPath)).append("' ");

        if (!isImage && !generateDummyAudio) {
            // 视频音频独立链路
            StringBuilder af = new StringBuilder();
            // Clip volume is a percentage, so 80 becomes volume=0.8; a muted clip gets volume=0
            // but keeps its audio stream, so the segment still has a track.
            af.append("volume=").append(formatFloat(clip.muted ? 0f : clip.volume / 100f));
            if (clip.speed != 1f) {
                af.append(',');
                float s = clip.speed;
                // atempo 单级只支持 0.5~2.0，超出范围时串联多级
                StringBuilder sb = new StringBuilder();
                // Example: speed 5 chains atempo=2.0,atempo=2.0,atempo=1.25 and speed 0.2 chains
                // atempo=0.5,atempo=0.5,atempo=0.8, whose product equals the requested speed.
                while (s > 2f) { sb.append("atempo=2.0,"); s /= 2f; }
                while (s < 0.5f) { sb.append("atempo=0.5,"); s /= 0.5f; }
                sb.append("atempo=").append(formatFloat(s));
                af.append(sb);
            }
            // areverse matches the video reverse, so sound and picture run backwards together.
            if (clip.reversed) af.append(",areverse");
            // 统一各片段的音频格式，便于后续拼接
            af.append(",aresample=44100,aformat=sample_fmts=fltp:channel_layouts=stereo");

            // The source's own audio goes through the same filter graph as its picture and both
            // labelled outputs are mapped; this path needs the source to have an audio stream for
            // [0:a].
            cmd.append("-filter_complex \"[0:v]").append(vf).append("[v];")
                    .append("[0:a]").append(af).append("[a]\" ")
                    .append("-map \"[v]\" -map \"[a]\" ");
        } else {
            // 图片或不使用原音轨：以静音源作为音轨
            cmd.append("-f lavfi -i anullsrc=r=44100:cl=stereo ");
            // Silent stereo from anullsrc becomes input 1 and the clip's own audio is dropped;
            // -shortest ends the output with the video, since the silent source never ends.
            cmd.append("-filter_complex \"[0:v]").append(vf).append("[v]\" ");
            cmd.append("-map \"[v]\" -map 1:a -shortest ");
        }

        // -ac 2 and 44.1 kHz match the silent source and the resampling above, so every segment
        // shares one audio layout.
        cmd.append("-c:v libx264 -preset veryfast -crf 20 -pix_fmt yuv420p ")
                .append("-c:a aac -ar 44100 -ac 2 -b:a 128k '")
                .append(outputPath).append("'");

        return cmd.toString();
    }

    /**
     * 格式化为最多三位小数，并去掉末尾的零和小数点。
     */
    public static String formatFloat(float v) {
        // Locale.US keeps the decimal point a dot; 1.5 gives 1.500 then 1.5, 2.0 gives 2. then 2,
        // and 0.3333 gives 0.333.
        String s = String.format(Locale.US, "%.3f", v);
        while (s.endsWith("0")) s = s.substring(0, s.length() - 1);
        if (s.endsWith(".")) s = s.substring(0, s.length() - 1);
        return s;
    }

    // ═══════════════════════════ Utility ═══════════════════════════

    /**
     * 将字符串转为 {@link Uri}：以 "/" 开头的按本地文件路径处理，其余直接解析。
     */
    public static Uri toUri(String pathOrUri) {
        if (pathOrUri == null) return null;
        // A leading slash marks an absolute file path and becomes a file URI; anything else,
        // content URIs included, is parsed as it is, and null gives null.
        if (pathOrUri.startsWith("/")) return Uri.fromFile(new File(pathOrUri));
        return Uri.parse(pathOrUri);
    }
}
