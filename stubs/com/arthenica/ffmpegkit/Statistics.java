// Stand-in for the FFmpegKit library: runs Debian's ffmpeg/ffprobe in a separate process.
package com.arthenica.ffmpegkit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One ffmpeg progress line, such as "frame=   10 fps=0.0 ... time=00:00:00.90 ...". */
public class Statistics {
    private static final Pattern TIME = Pattern.compile("time=\\s*(-?)(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private final double time;

    Statistics(double time) {
        this.time = time;
    }

    /** Whether a console line is a progress line rather than a log message. */
    static boolean isProgressLine(String line) {
        return (line.startsWith("frame=") || line.startsWith("size=")) && line.contains("time=");
    }

    /** Reads the time= field; a missing or N/A value gives 0. */
    static Statistics parse(String line) {
        Matcher m = TIME.matcher(line);
        if (!m.find()) {
            return new Statistics(0);
        }
        double seconds = Integer.parseInt(m.group(2)) * 3600.0
                + Integer.parseInt(m.group(3)) * 60.0
                + Double.parseDouble(m.group(4));
        return new Statistics((m.group(1).isEmpty() ? 1 : -1) * seconds * 1000.0);
    }

    /** Position in the output reached so far, in milliseconds. */
    public double getTime() {
        return time;
    }
}
