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
     * Runs ffmpeg with the command split into arguments as {@link #parseArguments} describes, and
     * returns once it has exited.
     */
    public static FFmpegSession execute(String command) {
        return executeWithArguments(parseArguments(command));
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
     * Splits a command on spaces as FFmpegKit does. Single or double quotes group text that
     * contains spaces and are dropped; inside one kind of quote the other kind is kept as it is. A
     * quote right after a backslash is kept as it is, and so is the backslash.
     */
    static String[] parseArguments(String command) {
        List<String> arguments = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        // The quote that is open, or 0 outside quotes.
        char quote = 0;
        for (int i = 0; i < command.length(); i++) {
            char c = command.charAt(i);
            boolean escaped = i > 0 && command.charAt(i - 1) == '\\';
            if (c == ' ' && quote == 0) {
                if (current.length() > 0) {
                    arguments.add(current.toString());
                    current.setLength(0);
                }
            } else if ((c == '\'' || c == '"') && !escaped && (quote == 0 || quote == c)) {
                quote = quote == 0 ? c : 0;
            } else {
                current.append(c);
            }
        }
        if (current.length() > 0) {
            arguments.add(current.toString());
        }
        return arguments.toArray(new String[0]);
    }
}
