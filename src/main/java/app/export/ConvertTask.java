package app.export;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.ReturnCode;

import java.io.File;

import convert.ConvertCallback;
import media.MediaRequestHandler;

/**
 * End of a format conversion's FFmpeg run. Success keeps the output in its work directory; a
 * failure deletes the directory.
 */
public final class ConvertTask implements FFmpegSessionCompleteCallback {
    public final MediaRequestHandler handler;
    public final ConvertCallback callback;
    public final File outputFile;
    public final File workDir;

    public ConvertTask(MediaRequestHandler handler, ConvertCallback callback, File outputFile, File workDir) {
        this.handler = handler;
        this.callback = callback;
        this.outputFile = outputFile;
        this.workDir = workDir;
    }

    @Override
    public final void apply(FFmpegSession session) {
        // A success code with an empty or missing file still counts as failure.
        if (ReturnCode.isSuccess(session.getReturnCode()) && outputFile.exists() && outputFile.length() > 0) {
            handler.postToHandler(callback, true, outputFile, null);
            return;
        }
        MediaRequestHandler.deleteRecursively(workDir);
        handler.postToHandler(callback, false, null, "转换失败");
    }
}
