/*
 * Drives the camera screen under Robolectric, starting from the launcher. The host has no camera,
 * so permissions are answered by hand through the shadow activity. Capture and recording outcomes
 * come from calling PhotoSaveCallback and RecordingFinalizeConsumer directly with files the tests
 * write into filesDir/captures. Album copies are caught by registering an output stream for the
 * first MediaStore row with the shadow content resolver before the save runs. Toasts that arrive
 * asynchronously are awaited with waitFor.
 */
package com.lantaza.yizhanshijianjidashi;

import static com.lantaza.yizhanshijianjidashi.EditorKit.dialogRoot;
import static com.lantaza.yizhanshijianjidashi.TestMedia.ffmpeg;
import static com.lantaza.yizhanshijianjidashi.TestMedia.tap;
import static com.lantaza.yizhanshijianjidashi.TestMedia.toast;
import static com.lantaza.yizhanshijianjidashi.TestMedia.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.video.FinalizeEvents;
import androidx.camera.video.VideoRecordEvent;
import androidx.exifinterface.media.ExifInterface;

import com.lantaza.yizhanshijianjidashi.data.AppStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

/** Camera, opened from the main screen's capture button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {

    /**
     * Goes through the main screen's capture button, so every test gets the camera the way a user
     * reaches it.
     */
    static CameraActivity openCamera() {
        MainActivity main = Launch.toMain();
        main.binding.navCaptureButton.performClick();
        return Launch.next(main, CameraActivity.class);
    }

    /** A file in the folder the camera saves into (filesDir/captures). */
    static File captureFile(CameraActivity cam, String name) {
        File dir = new File(cam.getFilesDir(), "captures");
        // Made here because the tests write capture files before any capture code has run.
        dir.mkdirs();
        return new File(dir, name);
    }

    /** Where the shadow resolver puts the first insert into a MediaStore table. */
    static ByteArrayOutputStream galleryCopy(Uri table) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The stream must be registered before the insert happens; for the images table the first
        // row is EXTERNAL_CONTENT_URI followed by /1, and whatever the save path writes there
        // lands in out.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(Uri.parse(table + "/1"), out);
        return out;
    }

    @Test
    public void grantStartsCameraWhichFailsWithoutOne() throws Exception {
        CameraActivity cam = openCamera();
        assertEquals(View.VISIBLE, cam.binding.permGroup.getVisibility());
        // Before any grant, the shutter only shows a toast that points to the grant button.
        cam.binding.btnShutter.performClick();
        assertEquals("请先点取景区的「授予权限」开启相机", toast(cam));

        cam.binding.btnGrantPermission.performClick();
        tap(dialogRoot(), "去授权");
        // the system asks through PermissionX; the user allows
        ShadowActivity.PermissionsRequest request = shadowOf(cam).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        // Granted on the application too, so a permission check made after the callback agrees
        // with the result delivered on the next line.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        cam.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Runs the callbacks posted by the permission result before the state is checked.
        ShadowLooper.idleMainLooper();

        assertTrue(cam.hasCameraPermission);
        assertEquals(View.GONE, cam.binding.permGroup.getVisibility());
        assertEquals(View.VISIBLE, cam.binding.hintGroup.getVisibility());
        assertTrue(AppStore.getInstance(cam).permissions.camera);
        // CameraX starts, but this host has no camera to bind
        waitFor(() -> "相机初始化失败".equals(toast(cam)));
        // Camera setup ends asynchronously in the failure toast awaited above, and nothing was
        // bound, so imageCapture stays null.
        assertNull(cam.imageCapture);
    }

    @Test
    public void cancelledRationaleLeavesCameraOff() {
        CameraActivity cam = openCamera();
        cam.binding.btnGrantPermission.performClick();
        // Cancelling the rationale sends no system request and reports the permission as not
        // granted, so the permission panel stays visible.
        tap(dialogRoot(), "取消");
        assertEquals("未授权，无法使用拍摄功能", toast(cam));
        assertFalse(cam.hasCameraPermission);
        assertEquals(View.VISIBLE, cam.binding.permGroup.getVisibility());
    }

    @Test
    public void clockModesChipFlipAndBack() {
        CameraActivity cam = openCamera();
        // One second of looper time lets the clock update the stamp, whose text must have the
        // yyyy-MM-dd HH:mm:ss shape.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(cam.binding.tvStamp.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        cam.binding.btnModeVideo.performClick();
        // captureMode 1 is video and 0 is photo; the label of the chosen mode is bold.
        assertEquals(1, cam.captureMode);
        assertEquals(Typeface.DEFAULT_BOLD, cam.binding.btnModeVideo.getTypeface());
        cam.binding.btnModePhoto.performClick();
        assertEquals(0, cam.captureMode);
        assertEquals(Typeface.DEFAULT, cam.binding.btnModeVideo.getTypeface());

        // Each tap on the watermark chip toggles the stamp's visibility.
        cam.binding.chipWatermark.performClick();
        assertEquals(View.GONE, cam.binding.tvStamp.getVisibility());
        cam.binding.chipWatermark.performClick();
        assertEquals(View.VISIBLE, cam.binding.tvStamp.getVisibility());

        cam.binding.btnFlip.performClick();
        assertEquals("前置摄像头 实时取景", cam.binding.tvHint.getText().toString());
        cam.binding.btnFlip.performClick();
        assertEquals("后置摄像头 实时取景", cam.binding.tvHint.getText().toString());

        cam.binding.btnBack.performClick();
        assertTrue(cam.isFinishing());
    }

    @Test
    public void savedPhotoIsStampedAndCopiedToTheAlbum() throws Exception {
        CameraActivity cam = openCamera();
        File photo = captureFile(cam, "IMG_1.jpg");
        // A 640x480 bitmap with an EXIF quarter turn must come back as 480x640, so the save
        // rewrites the pixels upright rather than keeping the tag.
        Bitmap shot = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        shot.eraseColor(0xFF2255AA);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // a portrait shot: the sensor's landscape pixels with an EXIF quarter turn
        ExifInterface exif = new ExifInterface(photo.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        ByteArrayOutputStream album = galleryCopy(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        new PhotoSaveCallback(cam, photo, true).onImageSaved(null);
        waitFor(() -> "已拍照，保存到本地相册 📸".equals(toast(cam)));
        Bitmap saved = BitmapFactory.decodeFile(photo.getPath());
        assertEquals(480, saved.getWidth());
        assertEquals(640, saved.getHeight());
        // the stamp's dark box in the upright photo's lower right corner; the rest untouched
        assertTrue((saved.getPixel(455, 615) & 0xFF) < 0x80);
        // The fill's blue channel is 0xAA (170). The untouched corner must stay above 0x98 (152),
        // which allows for JPEG loss. The stamp box at (455, 615), near the bottom right of the
        // 480x640 image, must fall below 0x80.
        assertTrue((saved.getPixel(20, 20) & 0xFF) > 0x98);
        // The album copy equals the final file, so the copy is made after stamping.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), album.toByteArray());

        // A file that was never written ends in the save-failure toast, and onError ends in the
        // retry toast.
        new PhotoSaveCallback(cam, captureFile(cam, "IMG_gone.jpg"), false).onImageSaved(null);
        waitFor(() -> "保存照片失败".equals(toast(cam)));
        new PhotoSaveCallback(cam, photo, false).onError(new ImageCaptureException(ImageCapture.ERROR_CAPTURE_FAILED, "no camera", null));
        waitFor(() -> "拍照失败，请重试".equals(toast(cam)));
    }

    @Test
    public void recordingTicksThenSavesOrFails() throws Exception {
        CameraActivity cam = openCamera();
        File video = captureFile(cam, "VID_1.mp4");
        // ffmpeg writes a one-second 320x240 clip as the recorded file.
        ffmpeg(video, "-f", "lavfi", "-i", "testsrc=size=320x240:rate=10", "-t", "1", "-pix_fmt", "yuv420p");
        byte[] recorded = Files.readAllBytes(video.toPath());

        // A recording as startRecording leaves it (the host has no camera to record with).
        cam.isRecording = true;
        cam.recordingFile = video;
        cam.recordingStartTime = System.currentTimeMillis();
        cam.binding.chipRecording.setVisibility(View.VISIBLE);
        cam.handler.postDelayed(cam.recordTimerRunnable, 1000);
        // The timer is posted at 1000 ms; after 3500 ms of looper time, the elapsed time shown is
        // 00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("00:03", cam.binding.tvRecTime.getText().toString());
        // no mode switch or flip while recording
        cam.binding.btnModeVideo.performClick();
        cam.binding.btnFlip.performClick();
        // While isRecording is true, the mode and flip buttons are ignored, so both stay at their
        // defaults.
        assertEquals(0, cam.captureMode);
        assertFalse(cam.useFrontCamera);

        ByteArrayOutputStream album = galleryCopy(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        // A clean finalize clears the recording state, stamps the video in place (its bytes
        // change) and copies the stamped bytes into the videos table.
        new RecordingFinalizeConsumer(cam).accept(FinalizeEvents.of(video, 0));
        assertFalse(cam.isRecording);
        assertEquals(View.GONE, cam.binding.chipRecording.getVisibility());
        waitFor(() -> "已录制 00:03，保存到本地相册 🎬".equals(toast(cam)));
        byte[] stamped = Files.readAllBytes(video.toPath());
        assertFalse(java.util.Arrays.equals(recorded, stamped));
        assertArrayEquals(stamped, album.toByteArray());

        cam.isRecording = true;
        cam.recordingFile = video;
        cam.binding.chipRecording.setVisibility(View.VISIBLE);
        new RecordingFinalizeConsumer(cam).accept(FinalizeEvents.of(video, VideoRecordEvent.Finalize.ERROR_ENCODING_FAILED));
        // The error finalize shows its toast without waiting and still hides the recording chip.
        assertEquals("录制失败，请重试", toast(cam));
        assertEquals(View.GONE, cam.binding.chipRecording.getVisibility());
    }
}
