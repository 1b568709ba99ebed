// Stand-in for the FFmpegKit library: runs Debian's ffmpeg/ffprobe in a separate process.
package com.arthenica.ffmpegkit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** One entry of the streams section of ffprobe's JSON output. */
public class StreamInformation {
    private final JsonObject stream;

    StreamInformation(JsonObject stream) {
        this.stream = stream;
    }

    /** The codec type: "video", "audio", "subtitle" …, or null when ffprobe gives none. */
    public String getType() {
        JsonElement type = stream.get("codec_type");
        return type == null || type.isJsonNull() ? null : type.getAsString();
    }
}
