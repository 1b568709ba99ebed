// Stand-in for the FFmpegKit library: runs Debian's ffmpeg/ffprobe in a separate process.
package com.arthenica.ffmpegkit;

/** Receives each line ffmpeg writes to its console, other than progress lines. */
@FunctionalInterface
public interface LogCallback {
    void apply(Log log);
}
