package convert;

import java.io.File;

/**
 * Receives a format conversion's progress and its end, on the main thread.
 */
public interface ConvertCallback {
    void progress(int percent);

    /** out is the converted file when ok; msg says why it failed otherwise. */
    void result(boolean ok, File out, String msg);
}
