// Stand-in for the FFmpegKit library: runs Debian's ffmpeg/ffprobe in a separate process.
package com.arthenica.ffmpegkit;

import java.util.ArrayList;
import java.util.List;

/** Runs ffmpeg commands. */
public final class FFmpegKit {
    private FFmpegKit() {
    }

    /** Runs ffmpeg with these arguments and returns once it has exited. */
    public static FFmpegSession executeWithArguments(String[] arguments) {
        FFmpegSession session = new FFmpegSession(arguments);
        session.run(null, null);
        return session;
    }

    /**
     * Starts ffmpeg on a background thread and returns at once. The command is split into
     * arguments as {@link #parseArguments} describes. Each callback may be null.
     */
    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback completeCallback,
                                             LogCallback logCallback, StatisticsCallback statisticsCallback) {
        FFmpegSession session = new FFmpegSession(parseArguments(command));
        Thread thread = new Thread(() -> {
            session.run(logCallback, statisticsCallback);
            if (completeCallback != null) {
                completeCallback.apply(session);
            }
        }, "ffmpeg-session");
        thread.start();
        return session;
    }

    /**
     * Splits a command on spaces. Single or double quotes group text that contains spaces and are
     * dropped; inside one kind of quote the other kind is kept as it is.
     */
    static String[] parseArguments(String command) {
        List<String> arguments = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean inToken = false;
        char quote = 0;
        for (int i = 0; i < command.length(); i++) {
            char c = command.charAt(i);
            if (quote != 0) {
                if (c == quote) {
                    quote = 0;
                } else {
                    current.append(c);
                }
            } else if (c == '\'' || c == '"') {
                quote = c;
                inToken = true;
            } else if (c == ' ') {
                if (inToken) {
                    arguments.add(current.toString());
                    current.setLength(0);
                    inToken = false;
                }
            } else {
                current.append(c);
                inToken = true;
            }
        }
        if (inToken) {
            arguments.add(current.toString());
        }
        return arguments.toArray(new String[0]);
    }
}
