// Stand-in for the FFmpegKit library: runs Debian's ffmpeg/ffprobe in a separate process.
package com.arthenica.ffmpegkit;

/** Receives each progress line ffmpeg prints while encoding. */
@FunctionalInterface
public interface StatisticsCallback {
    void apply(Statistics statistics);
}
