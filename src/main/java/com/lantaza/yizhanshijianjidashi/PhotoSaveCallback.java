/*
 * Finishes a CameraX photo save. When the watermark was on at shutter time, the saved JPEG is
 * decoded, turned upright, stamped with the current time in a dark rounded box at the bottom
 * right, and written back over the same file. It then starts a background MediaScanRunnable on
 * that file with the application context. A capture error is passed to the main thread. Any
 * exception during watermarking is swallowed, so the photo is kept as CameraX saved it and
 * processing still continues.
 */
package com.lantaza.yizhanshijianjidashi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import util.MediaScanRunnable;

// 拍照保存回调：需要时在照片右下角绘制时间水印并覆盖写回，再交由后台线程处理该文件；失败时回到主线程处理。
public final class PhotoSaveCallback implements ImageCapture.OnImageSavedCallback {
    public final boolean addTimestamp;
    public final File file;
    public final CameraActivity activity;

    public PhotoSaveCallback(CameraActivity activity, File file, boolean addTimestamp) {
        this.activity = activity;
        this.addTimestamp = addTimestamp;
        this.file = file;
    }

    @Override
    public final void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        // Without the watermark, the file is left exactly as CameraX wrote it.
        if (addTimestamp) {
            try {
                Bitmap src = BitmapFactory.decodeFile(file.getAbsolutePath());
                // The capture may keep its turn only in the EXIF orientation, which the JPEG
                // written below drops, so the pixels are turned upright first.
                ExifInterface exif = new ExifInterface(file.getAbsolutePath());
                Matrix matrix = new Matrix();
                // The bitmap is rotated by the EXIF degrees and mirrored when flipped; an identity
                // matrix skips the copy. At 90 degrees, a 4000x3000 image becomes 3000x4000.
                matrix.setRotate(exif.getRotationDegrees());
                if (exif.isFlipped()) matrix.postScale(-1f, 1f);
                if (src != null && !matrix.isIdentity()) {
                    src = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
                }
                if (src != null) {
                    // Decoded bitmaps can be immutable, and Canvas needs a mutable one, so a
                    // mutable copy is made when required.
                    Bitmap mutable = src.isMutable() ? src :
                            src.copy(Bitmap.Config.ARGB_8888, true);
                    Canvas canvas = new Canvas(mutable);
                    // The text size scales with image height: 4000 px gives 125 px text, and small
                    // images stay at the 28 px floor.
                    float fontSize = Math.max(28f, mutable.getHeight() / 32f);
                    Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    textPaint.setTextSize(fontSize);
                    textPaint.setColor(0xF2FFFFFF);
                    textPaint.setTypeface(Typeface.DEFAULT_BOLD);
                    String text = activity.timestampFormat.format(new Date());
                    float pw = textPaint.measureText(text);
                    float hPad = fontSize * 0.5f;
                    float vPad = fontSize * 0.3f;
                    float margin = fontSize * 0.6f;
                    float right = mutable.getWidth() - margin;
                    float bottom = mutable.getHeight() - margin;
                    // The box is anchored margin pixels in from the bottom-right corner, text
                    // width plus 2*hPad wide and fontSize plus 2*vPad tall. For fontSize 125 that
                    // is a 75 px margin and a box 200 px tall.
                    RectF r = new RectF(right - pw - hPad * 2, bottom - fontSize - vPad * 2, right, bottom);
                    Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    bgPaint.setColor(0x59000000);
                    canvas.drawRoundRect(r, fontSize * 0.25f, fontSize * 0.25f, bgPaint);
                    Paint.FontMetrics fm = textPaint.getFontMetrics();
                    // Subtracting the average of ascent and descent from the box centre puts the
                    // baseline so that the text's height is centred in the box.
                    canvas.drawText(text, r.left + hPad, r.centerY() - (fm.ascent + fm.descent) / 2f, textPaint);
                    try (FileOutputStream outPut = new FileOutputStream(file)) {
                        mutable.compress(Bitmap.CompressFormat.JPEG, 95, outPut);
                    }
                    // Only a copy made for drawing is recycled here.
                    if (mutable != src) mutable.recycle();
                }
            } catch (Exception ignored) { }
        }
        androidx.camera.camera2.internal.compat.workaround.CallbackDispatcher callback =
                new androidx.camera.camera2.internal.compat.workaround.CallbackDispatcher(7, this);
        Context appContext = activity.getApplicationContext();
        // Started only after any watermark has been written back, so the thread sees the final
        // file.
        new Thread(new MediaScanRunnable(appContext, file, callback, 0)).start();
    }

    @Override
    public final void onError(ImageCaptureException e) {
        // The error callback does not run on the main thread, so the follow-up work is posted to
        // the UI thread.
        activity.runOnUiThread(new androidx.camera.core.impl.TaskDispatcher(10, this));
    }
}
