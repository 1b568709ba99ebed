// Stand-in for the FFmpegKit library: runs Debian's ffmpeg/ffprobe in a separate process.
package com.arthenica.ffmpegkit;

/** Reads media information with ffprobe. */
public final class FFprobeKit {
    private FFprobeKit() {
    }

    /** Runs ffprobe on the file and returns once it has exited. */
    public static MediaInformationSession getMediaInformation(String path) {
        MediaInformationSession session = new MediaInformationSession(path);
        session.run();
        return session;
    }
}
