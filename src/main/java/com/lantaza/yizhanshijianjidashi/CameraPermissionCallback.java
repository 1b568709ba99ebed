/*
 * Receives a permission result on the camera page and acts on it only if the activity is not
 * finishing. Action 0 is the camera permission; any other action is the microphone permission,
 * after which recording starts either way, silently if it was denied.
 */
package com.lantaza.yizhanshijianjidashi;

import util.ActivityResultHandler;

// 权限结果回调：0 相机权限(授权后启动相机); 其余 麦克风权限(无论结果都开始录制)
public final class CameraPermissionCallback implements ActivityResultHandler {
    public final int action;
    public final CameraActivity activity;

    public CameraPermissionCallback(CameraActivity activity, int action) {this.action = action; this.activity = activity; }

    @Override
    public final void onResult(boolean granted) {
        switch (action) {
            case 0:
                // The result can arrive after the page has begun closing, and starting the camera
                // then would work on an activity that is going away.
                if (activity.isFinishing()) {
                    return;
                }
                if (granted) {
                    activity.startCamera();
                } else {
                    com.bumptech.glide.d_2.D(activity, "未授权，无法使用拍摄功能");
                }

                break;
            default:
                if (activity.isFinishing()) {
                    return;
                }
                if (!granted) {
                    com.bumptech.glide.d_2.D(activity, "麦克风未授权，本次录制将无声音");
                }
                activity.startRecording();

        }
    }
}
