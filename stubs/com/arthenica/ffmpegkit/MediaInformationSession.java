// Stand-in for the FFmpegKit library: runs Debian's ffmpeg/ffprobe in a separate process.
package com.arthenica.ffmpegkit;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** One ffprobe run that reads a file's format and streams as JSON. */
public class MediaInformationSession {
    static final String FFPROBE = "/usr/bin/ffprobe";

    private final String path;
    private volatile MediaInformation mediaInformation;

    MediaInformationSession(String path) {
        this.path = path;
    }

    void run() {
        try {
            Process process = new ProcessBuilder(FFPROBE, "-v", "quiet", "-print_format", "json",
                    "-show_format", "-show_streams", path)
                    .redirectError(ProcessBuilder.Redirect.DISCARD)
                    .start();
            process.getOutputStream().close();
            String json;
            try (InputStream in = process.getInputStream()) {
                json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            if (process.waitFor() == 0) {
                JsonObject root = JsonParser.parseString(json).getAsJsonObject();
                if (root.has("format")) {
                    mediaInformation = new MediaInformation(root);
                }
            }
        } catch (IOException | RuntimeException e) {
            mediaInformation = null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The parsed result, or null when ffprobe could not read the file. */
    public MediaInformation getMediaInformation() {
        return mediaInformation;
    }
}
