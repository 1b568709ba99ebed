/*
 * Listens to CameraX recording events and acts only on Finalize. It clears the recording state,
 * stops the timer and restores the recording UI. Then it either queues a VideoSaveTask on the
 * camera executor or reports the failure.
 */
package com.lantaza.yizhanshijianjidashi;

import android.view.View;

import androidx.camera.video.VideoRecordEvent;
import androidx.core.util.Consumer;

import java.io.File;

import task.VideoSaveTask;

// 录制事件回调：录制结束时停止计时并恢复界面，成功则在执行器上保存视频，否则提示失败
public final class RecordingFinalizeConsumer implements Consumer {
    public final CameraActivity activity;

    public RecordingFinalizeConsumer(CameraActivity activity) {this.activity = activity;}

    @Override
    public final void accept(Object eventIn) {
        VideoRecordEvent event = (VideoRecordEvent) eventIn;
        if (event instanceof VideoRecordEvent.Finalize) {
            VideoRecordEvent.Finalize finalizeEvent = (VideoRecordEvent.Finalize) event;
            activity.isRecording = false;
            //录制完成,停止计时
            activity.handler.removeCallbacks(activity.recordTimerRunnable);
            activity.onRecordingStopped();
            activity.binding.chipRecording.setVisibility(View.GONE);
            activity.updateShutterButton();
            File videoFile = activity.recordingFile;
            // The length is at least 1 second, so a recording stopped before the timer's first
            // tick still reports 1.
            int secs = Math.max(1, activity.recordSeconds);
            long createdAt = activity.recordingStartTime;
            // The watermark flag is read at finalize time, so a toggle made during recording
            // applies to this video.
            boolean addTimestamp = activity.timestampEnabled;
            // The file reference is cleared before the outcome is checked, so the next recording
            // never sees this one's file.
            activity.recordingFile = null;
            // The video is saved only if there was no error and the file exists; the save runs on
            // cameraExecutor, off the main thread.
            if (!finalizeEvent.hasError() && videoFile != null && videoFile.exists()) {
                VideoSaveTask videoCompletion = new VideoSaveTask(activity, addTimestamp, videoFile, createdAt, secs);
                activity.cameraExecutor.execute(videoCompletion);
            } else {
                com.bumptech.glide.d_2.D(activity, "录制失败，请重试");
            }
        }
    }
}
