// Stand-in for the FFmpegKit library: runs Debian's ffmpeg/ffprobe in a separate process.
package com.arthenica.ffmpegkit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The format section of ffprobe's JSON output. */
public class MediaInformation {
    private final JsonObject format;

    MediaInformation(JsonObject root) {
        this.format = root.getAsJsonObject("format");
    }

    /** Duration in seconds as ffprobe prints it, such as "1.000000", or null when unknown. */
    public String getDuration() {
        JsonElement duration = format.get("duration");
        return duration == null || duration.isJsonNull() ? null : duration.getAsString();
    }
}
