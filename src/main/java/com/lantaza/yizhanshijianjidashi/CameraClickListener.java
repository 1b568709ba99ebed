/*
 * Handles every tap on the camera page, with the view's role fixed by the action number given at
 * construction. It reads and writes the CameraActivity's shared state directly: the recording
 * flag, the active Recording, capture mode, lens, watermark flag and permission flag. Photo
 * capture hands off to PhotoSaveCallback on the camera executor. Starting a recording may first go
 * through the microphone rationale flow, which ends in CameraPermissionCallback. Stopping a
 * recording only calls stop(); the UI is reset later by the finalize event that
 * RecordingFinalizeConsumer handles.
 */
package com.lantaza.yizhanshijianjidashi;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.camera.core.ImageCapture;
import androidx.camera.video.Recording;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;

import util.PermissionRationaleAction;
import util.PermissionRationaleCancel;

// 相机页点击监听，按 action 分发：0 返回(录制中则停止录制); 1 切换时间水印; 2 切到拍照模式; 3 切到录像模式;
//  4 快门(拍照 / 开始或停止录制); 5 切换前/后置摄像头; 其余 申请相机权限。
public final class CameraClickListener implements View.OnClickListener {
    public final int action;
    public final CameraActivity activity;

    public CameraClickListener (CameraActivity activity, int action) { this.action = action; this.activity = activity;}

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // isRecording stays true until the finalize event clears it. A second back tap in
                // that window finds activeRecording null and does nothing, so the page only closes
                // once no recording is running.
                if (activity.isRecording) {
                    Recording recording = activity.activeRecording;
                    if (recording != null) {
                        recording.stop();
                        activity.activeRecording = null;
                    }
                } else {
                    activity.finish();
                }

                break;
            case 1:
                // The flag is read when the shutter fires and again when a recording finalizes, so
                // a toggle during recording changes that video's watermark.
                activity.timestampEnabled = !activity.timestampEnabled;
                activity.refreshTimestampToggle();
                break;
            case 2:
                // 录制中不可切换模式
                if (!activity.isRecording && activity.captureMode != 0) {
                    // captureMode 0 is photo and 1 is video, matching the shutter branch below.
                    activity.captureMode = 0;
                    activity.updateModeTabs();
                    activity.updateShutterButton();
                }
                break;
            case 3:
                // 录制中不可切换模式
                if (!activity.isRecording && activity.captureMode != 1) {
                    activity.captureMode = 1;
                    activity.updateModeTabs();
                    activity.updateShutterButton();
                }
                break;
            case 4:
                // 未授权相机权限时快门不可用，提示先授权
                if (!activity.hasCameraPermission) {
                    com.bumptech.glide.d_2.D(activity, "请先点取景区的「授予权限」开启相机");
                    return;
                }
                if (activity.captureMode == 0) {
                    if (activity.imageCapture == null) {
                        return;
                    }
                    // Photos are written to the app-private files directory under "captures", and
                    // each name comes from the current millisecond time.
                    java.io.File picDir = new File(activity.getFilesDir(), "captures");
                    if (!picDir.exists()) {
                        picDir.mkdirs();
                    }
                    File photoFile = new java.io.File(picDir, "IMG_" + System.currentTimeMillis() + ".jpg");
                    // The watermark choice is taken now, so toggling it while the save is still
                    // running does not change this photo.
                    boolean addTimestamp = activity.timestampEnabled;
                    // CameraX writes the JPEG to photoFile and then calls PhotoSaveCallback on
                    // cameraExecutor rather than on the main thread.
                    activity.imageCapture.takePicture(new ImageCapture.OutputFileOptions.Builder(photoFile)
                                    .build(),
                            activity.cameraExecutor, new PhotoSaveCallback(activity, photoFile, addTimestamp));
                } else {
                    if (!activity.isRecording) {
                        // The microphone permission is checked only when a recording starts.
                        // Without it, the rationale flow runs, and its callback with action 1
                        // starts the recording whether or not the permission is then granted.
                        if (ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO")
                                == PackageManager.PERMISSION_GRANTED) {
                            activity.startRecording();
                        } else {
                            CameraPermissionCallback cb = new CameraPermissionCallback(activity, 1);
                            java.util.ArrayList<String> perms = new java.util.ArrayList<>();
                            perms.add("android.permission.RECORD_AUDIO");
                            kotlinx.coroutines.x_2.showPermissionRationale(activity, "使用麦克风", "用于录制视频现场声音", perms,
                                    new PermissionRationaleAction(activity, cb, 1), new PermissionRationaleCancel(cb, 1));
                        }
                    } else {
                        // A shutter tap while recording only stops the recording; the mode tabs
                        // and shutter button are refreshed once the finalize event arrives.
                        Recording recording2 = activity.activeRecording;
                        if (recording2 != null) {
                            recording2.stop();
                            activity.activeRecording = null;
                        }
                    }
                }
                break;
            case 5:
                // Lens switching is ignored while recording. Otherwise the hint is updated for the
                // new lens before the camera is rebound.
                if (!activity.isRecording) {
                    activity.useFrontCamera = !activity.useFrontCamera;
                    activity.binding.tvHint.setText((activity.useFrontCamera ? "前置摄像头" : "后置摄像头") + " 实时取景");
                    activity.rebindCamera();
                }
                break;
            default:
                // Any other action asks for the camera permission. The callback's action 0 starts
                // the camera once the permission is granted.
                CameraPermissionCallback cb = new CameraPermissionCallback(activity, 0);
                ArrayList<String> perms = new ArrayList<>();
                perms.add("android.permission.CAMERA");
                kotlinx.coroutines.x_2.showPermissionRationale(
                        activity,
                        "使用相机",
                        "用于拍摄照片与实时取景",
                        perms,
                        new PermissionRationaleAction(activity, cb, 2),
                        new PermissionRationaleCancel(cb, 2)
                );
                break;
        }
    }
}
