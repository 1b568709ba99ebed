// Stand-in for the FFmpegKit library: runs Debian's ffmpeg/ffprobe in a separate process.
package com.arthenica.ffmpegkit;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** One run of /usr/bin/ffmpeg with the given arguments. */
public class FFmpegSession {
    static final String FFMPEG = "/usr/bin/ffmpeg";

    private final String[] arguments;
    private final StringBuffer logs = new StringBuffer();
    private volatile ReturnCode returnCode;
    private volatile String failStackTrace;
    private volatile long startTime;
    private volatile long endTime;

    FFmpegSession(String[] arguments) {
        this.arguments = arguments.clone();
    }

    /** Runs the process to its end on the calling thread, feeding the callbacks as lines arrive. */
    void run(LogCallback logCallback, StatisticsCallback statisticsCallback) {
        startTime = System.currentTimeMillis();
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
        } catch (IOException | InterruptedException | RuntimeException e) {
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            failStackTrace = trace.toString();
        } finally {
            endTime = System.currentTimeMillis();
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
        String message = line + "\n";
        logs.append(message);
        if (logCallback != null) {
            logCallback.apply(new Log(message));
        }
    }

    /** The process exit code, or null while running or when the process could not be started. */
    public ReturnCode getReturnCode() {
        return returnCode;
    }

    /** Everything ffmpeg printed except progress lines. */
    public String getOutput() {
        return logs.toString();
    }

    public String getAllLogsAsString() {
        return logs.toString();
    }

    /** Stack trace of the error that kept the process from running, or null. */
    public String getFailStackTrace() {
        return failStackTrace;
    }

    /** Run time in milliseconds, 0 until the run has ended. */
    public long getDuration() {
        return endTime == 0 ? 0 : endTime - startTime;
    }
}
