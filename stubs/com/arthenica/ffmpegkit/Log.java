// Stand-in for the FFmpegKit library: runs Debian's ffmpeg/ffprobe in a separate process.
package com.arthenica.ffmpegkit;

/** One console line from ffmpeg; the app reads nothing from it. */
public class Log {
    Log() {
    }
}
