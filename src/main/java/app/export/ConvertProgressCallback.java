package app.export;

import android.os.Handler;

import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;

import convert.ConvertCallback;
import media.MediaRequestHandler;

/**
 * Turns FFmpeg's progress into a percent of the input's length. Without a known length (images,
 * or a duration ffprobe could not read) nothing is reported.
 */
public final class ConvertProgressCallback implements StatisticsCallback {
    public final MediaRequestHandler handler;
    public final double durationSec;
    /**
     * The last percent posted, shared across calls, so only a higher one is posted again.
     */
    public final int[] lastPercent;
    public final ConvertCallback callback;

    public ConvertProgressCallback(MediaRequestHandler handler, double durationSec, int[] lastPercent, ConvertCallback callback) {
        this.handler = handler;
        this.durationSec = durationSec;
        this.lastPercent = lastPercent;
        this.callback = callback;
    }

    @Override
    public final void apply(Statistics statistics) {
        if (durationSec <= 0) {
            return;
        }
        // getTime() is in milliseconds. For example, 1500 ms of a 3 s input gives 50.
        int percent = (int) Math.min(100, statistics.getTime() / (durationSec * 10.0d));
        if (percent > lastPercent[0]) {
            lastPercent[0] = percent;
            ((Handler) handler.delegate).post(() -> callback.progress(percent));
        }
    }
}
