/*
 * Copies a finished capture into the shared Pictures album folder and passes the outcome to the
 * callback's a method, once per run. From Android Q it inserts a MediaStore row marked pending,
 * streams the file into that row's output stream and then clears the pending flag. On older
 * versions it copies the file into the public Pictures folder and asks the media scanner to index
 * the copy. A null insert or any exception on either path yields false.
 */
package util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import callback.BooleanCallback;

/**
 * Copies a capture into the device's photo album (Pictures/一站式剪辑大师), then reports whether
 * that worked on the thread it runs on. kind 0 is a JPEG photo, the only kind the camera passes.
 */
public final class MediaScanRunnable implements Runnable {
    public final int kind;
    public final Context context;
    public final File file;
    public final BooleanCallback callback;

    public MediaScanRunnable(Context context, File file, BooleanCallback callback, int kind) {
        this.kind = kind;
        this.context = context;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public final void run() {
        boolean ok;
        try {
            // RELATIVE_PATH and IS_PENDING exist only from API 29, so older devices need a real
            // file path in public storage instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues cv = new ContentValues();
                cv.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
                cv.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                cv.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/一站式剪辑大师");
                // Hidden from other apps until the bytes are written, as in MediaHelper.
                cv.put(MediaStore.Images.Media.IS_PENDING, 1);
                ContentResolver resolver = context.getContentResolver();
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
                // insert returns null when the provider refuses the row, and nothing is copied
                // then.
                if (uri == null) {
                    ok = false;
                } else {
                    try (InputStream in = new FileInputStream(file);
                         OutputStream out = resolver.openOutputStream(uri)) {
                        copy(in, out);
                    }
                    // Cleared so that the update writes only IS_PENDING = 0 rather than sending
                    // the name, type and path again.
                    cv.clear();
                    cv.put(MediaStore.Images.Media.IS_PENDING, 0);
                    resolver.update(uri, cv, null, null);
                    ok = true;
                }
            } else {
                // 旧版本：直接写入公共目录后请求扫描
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "一站式剪辑大师");
                dir.mkdirs();
                File outFile = new File(dir, file.getName());
                try (InputStream in = new FileInputStream(file);
                     OutputStream out = new FileOutputStream(outFile)) {
                    copy(in, out);
                }
                // scanFile works asynchronously, so ok becomes true once the bytes are copied,
                // before the scanner has indexed the file.
                MediaScannerConnection.scanFile(context, new String[]{outFile.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
                ok = true;
            }
        } catch (Exception e) {
            ok = false;
        }
        callback.a(ok);
    }

    /** A null output (no stream for the entry) throws, which counts as a failed copy. */
    public static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        // Reads until read returns -1 at the end of the stream; a 20000-byte file is written as
        // 8192, 8192 and 3616 bytes.
        byte[] buf = new byte[8192];
        int len;
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
    }
}
