package androidx.constraintlayout.core.state;

import com.arthenica.ffmpegkit.Log;
import com.arthenica.ffmpegkit.LogCallback;

/**
 * FFmpeg log callback. Kind 9 is the format conversion's, which drops every line.
 */
public final class SilentLogCallback implements LogCallback {
    public final int kind;

    public SilentLogCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void apply(Log log) {
    }
}
