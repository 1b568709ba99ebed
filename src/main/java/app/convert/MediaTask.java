/*
 * Runs one of three jobs chosen by mode and reuses its six untyped fields with different types for
 * each job. Mode 0 refreshes the seek bar and time text from the shared MediaPlayer and reposts
 * the shared tick runnable every 300 ms. Mode 1 toggles play and pause and starts or stops that
 * tick. Any other mode converts a MediaFile with FFmpegKit in a fresh cache directory. The
 * one-element arrays are shared with SurfaceReadyConsumer, VideoPreparedListener and
 * PlaybackCompletionListener, so a player, duration, flag or tick set there is seen here.
 */
package app.convert;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFprobeKit;
import com.arthenica.ffmpegkit.MediaInformation;
import com.lantaza.yizhanshijianjidashi.R;
import com.lantaza.yizhanshijianjidashi.data.model.MediaFile;

import app.export.ConvertProgressCallback;
import app.export.ConvertTask;
import media.MediaRequestHandler;

import java.io.File;
import java.io.Serializable;

/**
 * 播放进度刷新、播放/暂停切换，以及媒体格式转换任务。
 */
public final class MediaTask implements Runnable {

    /** 0: 刷新 SeekBar 播放进度  1: togglePlay 切换播放/暂停  其他: 格式转换 */
    public final int mode;
    public final Object data;      // MediaPlayer[] 或 MediaRequestHandler
    public final Object extra;     // int[]、boolean[] 或 ConvertRewardCallback
    public final Object view;      // SeekBar、FrameLayout(playOverlay) 或 MediaFile
    public final Object holder;    // TextView、ImageView(playIcon) 或目标格式
    public final Object handler;   // Handler 或文件类型
    /**
     * In modes 0 and 1 this is a Runnable[] whose slot 0 is the progress tick. In the convert mode
     * it is the String of extra parameters, and both of those types fit Serializable.
     */
    public final Serializable runnables;

    public MediaTask(Object data, Object extra, Object view, Object holder, Object handler, Serializable runnables, int mode) {
        this.data = data;
        this.extra = extra;
        this.view = view;
        this.holder = holder;
        this.handler = handler;
        this.runnables = runnables;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: // 刷新进度
                MediaPlayer[] mwArr = (MediaPlayer[]) data;
                int[] mwDuration = (int[]) extra;
                SeekBar seekBar = (SeekBar) view;
                TextView tvCurrentTime = (TextView) holder;
                Handler mainHandler = (Handler) handler;
                Runnable[] mwRunnable = (Runnable[]) runnables;
                // When no player exists yet nothing is drawn and the tick is not reposted, so the
                // repost chain stops here.
                MediaPlayer mp = mwArr[0];
                if (mp != null) {
                    try {
                        int dur = mwDuration[0];
                        // A zero duration would divide by zero, so progress is drawn only once a
                        // positive duration is known. The 1000L makes the product a long so that
                        // large positions cannot overflow int. Example: position 15000 ms of 60000
                        // ms gives 15000*1000/60000 = 250 on a 0 to 1000 scale.
                        if (dur > 0) {
                            seekBar.setProgress((int) (mp.getCurrentPosition() * 1000L / dur));
                            // The position goes in as seconds in a double, so 15000 ms becomes
                            // 15.0.
                            tvCurrentTime.setText(com.bumptech.glide.c.formatDuration(mp.getCurrentPosition() / 1000.0));
                        }
                    } catch (Exception ignored) {}
                    // The tick is reposted even while the duration is still 0, so the bar starts
                    // moving as soon as onPrepared fills the duration in. Exceptions from the
                    // player are swallowed above so that this repost still happens.
                    mainHandler.postDelayed(mwRunnable[0], 300);
                }
                break;
            case 1: // togglePlay
                MediaPlayer[] tpArr = (MediaPlayer[]) data;
                boolean[] tpPlaying = (boolean[]) extra;
                FrameLayout playOverlay = (FrameLayout) view;
                ImageView playIcon = (ImageView) holder;
                Handler tpHandler = (Handler) handler;
                Runnable[] tpRunnable = (Runnable[]) runnables;
                MediaPlayer tpMp = tpArr[0];
                if (tpMp != null) {
                    try {
                        // The shared flag, not the player, decides the direction. The flag is
                        // flipped only after pause or start returns, so if that call throws, the
                        // flag and the UI stay as they were.
                        if (tpPlaying[0]) {
                            tpMp.pause();
                            tpPlaying[0] = false;
                            playOverlay.setVisibility(View.VISIBLE);
                            playIcon.setImageResource(R.drawable.ic_play);
                            // Removing the tick stops the 300 ms progress loop while paused, and
                            // the start branch posts it again.
                            tpHandler.removeCallbacks(tpRunnable[0]);
                        } else {
                            tpMp.start();
                            tpPlaying[0] = true;
                            playOverlay.setVisibility(View.GONE);
                            playIcon.setImageResource(R.drawable.ic_pause);
                            tpHandler.post(tpRunnable[0]);
                        }
                    } catch (Exception ignored) {}
                }
                break;
            default: { // startConvert
                MediaRequestHandler self = (MediaRequestHandler) data;
                ConvertRewardCallback cb = (ConvertRewardCallback) extra;
                MediaFile me = (MediaFile) view;
                String sc_targetFormat = (String) holder;
                String sc_fileType = (String) handler;
                String sc_finalParams = (String) runnables;
                // A timestamped directory under the app cache dir keeps each conversion's files
                // apart. self.holder must be a Context here.
                File sc_workDir = new File(((Context) self.holder).getCacheDir(), "convert_" + System.currentTimeMillis());
                try {
                    // mkdirs also returns false when the directory already exists, so failure is
                    // reported only if the directory is still missing.
                    if (!sc_workDir.mkdirs() && !sc_workDir.exists()) {
                        self.postToHandler(cb, false, null, "工作目录创建失败");
                        return;
                    }

                    // A null path ends the job, and the directory made above is removed before
                    // returning.
                    String sc_inputPath = self.resolveLocalPath(sc_workDir, me.uri);
                    if (sc_inputPath == null) {
                        self.postToHandler(cb, false, null, "无法读取所选文件");
                        MediaRequestHandler.deleteRecursively(sc_workDir);
                        return;
                    }

                    // 按目标格式选择输出扩展名，未知格式输出 mp4
                    String sc_extension;
                    // The match is case-sensitive, so "avi" or any unlisted name falls through to
                    // .mp4. A null target format throws NullPointerException, which the outer
                    // catch turns into a failure message.
                    switch (sc_targetFormat) {
                        case "AVI":
                            sc_extension = ".avi";
                            break;
                        case "BMP":
                            sc_extension = ".bmp";
                            break;
                        case "FLV":
                            sc_extension = ".flv";
                            break;
                        case "GIF":
                            sc_extension = ".gif";
                            break;
                        case "JPG":
                            sc_extension = ".jpg";
                            break;
                        case "MKV":
                            sc_extension = ".mkv";
                            break;
                        case "MOV":
                            sc_extension = ".mov";
                            break;
                        case "PNG":
                            sc_extension = ".png";
                            break;
                        case "WEBM":
                            sc_extension = ".webm";
                            break;
                        case "WEBP":
                            sc_extension = ".webp";
                            break;
                        default:
                            sc_extension = ".mp4";
                            break;
                    }
                    String sc_outputFileName = "YZSJJDS_" + System.currentTimeMillis() + sc_extension;
                    File sc_outputFile = new File(sc_workDir, sc_outputFileName);

                    // 获取输入文件时长（用于视频进度计算）
                    double sc_inputDurationSec = 0; 
                    // Duration is probed only for video. For other types, or when probing fails or
                    // reports nothing, it stays 0, and that value is what ConvertProgressCallback
                    // receives.
                    if ("video".equals(sc_fileType)) {
                        try {
                            MediaInformation sc_info = FFprobeKit.getMediaInformation(sc_inputPath).getMediaInformation();
                            String sc_durStr = sc_info == null ? null : sc_info.getDuration();
                            // FFprobe reports duration as a decimal string in seconds, so
                            // "12.480000" parses to 12.48.
                            if (sc_durStr != null && !sc_durStr.isEmpty()) sc_inputDurationSec = Double.parseDouble(sc_durStr);
                        } catch (Exception ignored) {}
                    }

                    String sc_ffmpegCmd;
                    // Any file type other than "image", including null, takes the video command
                    // builder.
                    if ("image".equals(sc_fileType)) {
                        sc_ffmpegCmd = MediaRequestHandler.buildImageCommand(sc_inputPath, sc_targetFormat, sc_finalParams, sc_outputFile);
                    } else {
                        sc_ffmpegCmd = MediaRequestHandler.buildVideoCommand(sc_inputPath, sc_targetFormat, sc_finalParams, sc_outputFile);
                    }

                    // This is a one-element array so the progress callback can keep the last
                    // percent between calls. It starts at 0.
                    final int[] sc_lastPercent = {0};
                    // executeAsync returns at once. ConvertTask receives the output file and the
                    // work directory for the end of the session, so on this path the directory is
                    // not deleted here.
                    FFmpegKit.executeAsync(
                            sc_ffmpegCmd,
                            new ConvertTask(self, cb, sc_outputFile, sc_workDir),
                            new androidx.constraintlayout.core.state.SilentLogCallback(9),
                            new ConvertProgressCallback(self, sc_inputDurationSec, sc_lastPercent, cb)
                    );
                } catch (Exception ex) {
                    // Any exception during setup removes the work directory and reports the
                    // exception message through the callback.
                    MediaRequestHandler.deleteRecursively(sc_workDir);
                    self.postToHandler(cb, false, null, "转换失败：" + ex.getMessage());
                }
                break;
            }
        }
    }
}
