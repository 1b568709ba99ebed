/*
 * Drives the camera page's once-a-second text updates through the activity's handler. Kind 0
 * redraws the live clock; any other kind advances the recording timer.
 */
package com.lantaza.yizhanshijianjidashi;

import java.util.Date;
import java.util.Locale;

// 相机页每秒自调度的 Runnable：0 刷新时钟文字; 其余 录制中累加录制秒数并刷新计时文字。
public final class CameraTimerRunnable implements Runnable {
    public final int kind;
    public final CameraActivity activity;

    public CameraTimerRunnable(CameraActivity activity, int kind) {this.kind = kind; this.activity = activity;}

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                activity.binding.tvStamp.setText(activity.timestampFormat.format(new Date()));
                // The runnable reposts itself every 1000 ms, so the clock keeps ticking until it
                // is removed from the handler.
                activity.handler.postDelayed(this, 1000);
                break;
            default:
                // Rescheduling stops once isRecording is false. As an example, recordSeconds 75
                // shows as "01:15".
                if (activity.isRecording) {
                    activity.recordSeconds++;
                    activity.binding.tvRecTime.setText(String.format(Locale.US, "%02d:%02d",
                            activity.recordSeconds / 60, activity.recordSeconds % 60));
                    activity.handler.postDelayed(this, 1000);
                }
        }
    }
}
