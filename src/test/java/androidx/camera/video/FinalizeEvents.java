package androidx.camera.video;

import android.net.Uri;

import java.io.File;

/** Builds the Finalize event a recording into file ends with (its factories are package-private). */
public final class FinalizeEvents {
    private FinalizeEvents() {
    }

    /** error 0 is a clean end; any other value an error with that code. */
    public static VideoRecordEvent.Finalize of(File file, int error) {
        OutputOptions options = new FileOutputOptions.Builder(file).build();
        RecordingStats stats = RecordingStats.of(0, 0,
                AudioStats.of(AudioStats.AUDIO_STATE_DISABLED, null, AudioStats.AUDIO_AMPLITUDE_NONE, 0));
        OutputResults results = OutputResults.of(Uri.fromFile(file));
        return error == 0 ? VideoRecordEvent.finalize(options, stats, results)
                : VideoRecordEvent.finalizeWithError(options, stats, results, error, new RuntimeException("encoder"));
    }
}
