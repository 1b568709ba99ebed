// Stand-in for the FFmpegKit library: runs Debian's ffmpeg/ffprobe in a separate process.
package com.arthenica.ffmpegkit;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** One run of /usr/bin/ffmpeg with the given arguments. */
public class FFmpegSession {
    static final String FFMPEG = "/usr/bin/ffmpeg";

    private final String[] arguments;
    private volatile ReturnCode returnCode;

    FFmpegSession(String[] arguments) {
        this.arguments = arguments.clone();
    }

    /** Runs the process to its end on the calling thread, feeding the callbacks as lines arrive. */
    void run(LogCallback logCallback, StatisticsCallback statisticsCallback) {
        List<String> command = new ArrayList<>();
        command.add(FFMPEG);
        command.addAll(List.of(arguments));
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            process.getOutputStream().close();
            try (Reader in = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)) {
                // Progress lines end in '\r' and log lines in '\n', so both end a line.
                StringBuilder line = new StringBuilder();
                int c;
                while ((c = in.read()) != -1) {
                    if (c == '\r' || c == '\n') {
                        handleLine(line.toString(), logCallback, statisticsCallback);
                        line.setLength(0);
                    } else {
                        line.append((char) c);
                    }
                }
                handleLine(line.toString(), logCallback, statisticsCallback);
            }
            returnCode = new ReturnCode(process.waitFor());
        } catch (IOException | RuntimeException e) {
            // ffmpeg could not be started or read: the return code stays null, a failure.
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void handleLine(String line, LogCallback logCallback, StatisticsCallback statisticsCallback) {
        if (line.isEmpty()) {
            return;
        }
        if (Statistics.isProgressLine(line)) {
            if (statisticsCallback != null) {
                statisticsCallback.apply(Statistics.parse(line));
            }
            return;
        }
        if (logCallback != null) {
            logCallback.apply(new Log());
        }
    }

    /** The process exit code, or null while running or when the process could not be started. */
    public ReturnCode getReturnCode() {
        return returnCode;
    }
}
