// Stand-in for the FFmpegKit library: runs Debian's ffmpeg/ffprobe in a separate process.
package com.arthenica.ffmpegkit;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** The format and streams sections of ffprobe's JSON output. */
public class MediaInformation {
    private final JsonObject format;
    private final List<StreamInformation> streams = new ArrayList<>();

    MediaInformation(JsonObject root) {
        this.format = root.getAsJsonObject("format");
        JsonArray list = root.getAsJsonArray("streams");
        if (list != null) {
            for (JsonElement stream : list) {
                streams.add(new StreamInformation(stream.getAsJsonObject()));
            }
        }
    }

    /** The file's streams in ffprobe's order. */
    public List<StreamInformation> getStreams() {
        return streams;
    }

    /** Duration in seconds as ffprobe prints it, such as "1.000000", or null when unknown. */
    public String getDuration() {
        JsonElement duration = format.get("duration");
        return duration == null || duration.isJsonNull() ? null : duration.getAsString();
    }
}
