package androidx.recyclerview.widget;

import java.io.File;

/**
 * File helpers for the export code.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** True when a file (or directory) exists at path. */
    public static boolean exists(String path) {
        return new File(path).exists();
    }
}
