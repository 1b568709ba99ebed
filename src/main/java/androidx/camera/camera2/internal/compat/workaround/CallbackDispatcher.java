/*
 * Routes several callback interfaces to a target chosen by the kind tag a and the object b, both
 * fixed at construction. The boolean path a, also reached through onResult, handles a photo-save
 * outcome for kind 7 and a storage-permission outcome for every other kind. b(String) handles a
 * background-music choice on the editor reached through b, and the cancel and canvas callbacks do
 * nothing. b is cast without checks, so a and b must be paired correctly, or the cast throws
 * ClassCastException.
 */
package androidx.camera.camera2.internal.compat.workaround;

import util.ActivityResultHandler;
import callback.BooleanCallback;

import android.app.Activity;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.CancellationSignal;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.bumptech.glide.d_2;
import com.lantaza.yizhanshijianjidashi.EditorActivity;
import com.lantaza.yizhanshijianjidashi.MediaPickerActivity;
import com.lantaza.yizhanshijianjidashi.PhotoSaveCallback;
import com.lantaza.yizhanshijianjidashi.RewardCallback;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.common.util.concurrent.ListenableFuture;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import app.dialog.MediaTypeListener;

public final class CallbackDispatcher implements CancellationSignal.OnCancelListener, BooleanCallback, ActivityResultHandler, CanvasCompat.CanvasOperation {
    public final int a;
    public final java.lang.Object b;

    public CallbackDispatcher(int kind, java.lang.Object target) {
        this.a = kind;
        this.b = target;
    }

    /**
     * Kind 7 treats b as a PhotoSaveCallback and, unless its activity is finishing, passes d_2.D a
     * success or failure message chosen by z. Any other kind treats b as a MediaPickerActivity and
     * z as whether storage access was granted.
     */
    public final void a(boolean z) {
        int kind = this.a;
        java.lang.Object obj = this.b;
        switch (kind) {
            case 7: {
                Activity activity = ((PhotoSaveCallback) obj).activity;
                if (!activity.isFinishing()) {
                    if (z) {
                        d_2.D(activity, "已拍照，保存到本地相册 📸");
                    } else {
                        d_2.D(activity, "保存照片失败");
                    }
                }
                return;
            }
            default: {
                MediaPickerActivity activity = (MediaPickerActivity) obj;
                int defaultKind = MediaPickerActivity.DEFAULT_KIND;
                if (z) {
                    activity.getClass();
                    // On grant, loading is submitted to the activity's executor as a
                    // TaskDispatcher of kind 13. On refusal, the activity is finished after the
                    // message is passed.
                    androidx.camera.core.impl.TaskDispatcher loadTask = new androidx.camera.core.impl.TaskDispatcher(13, activity);
                    activity.executor.execute(loadTask);
                } else {
                    activity.getClass();
                    d_2.D(activity, "未授权存储权限，无法读取相册");
                    activity.finish();
                }
                return;
            }
        }
    }



    /** The storage-permission result arrives here and takes the same path as a(boolean). */
    public final void onResult(boolean granted) {
        a(granted);
    }

    /**
     * Ignores the kind tag and always treats b as a RewardCallback. "remove" clears the background
     * music, "local" asks for music access, and any other string, including null, does nothing.
     */
    public final void b(java.lang.String str) {
        RewardCallback rewardCallback = (RewardCallback) this.b;
        rewardCallback.getClass();
        boolean b = "remove".equals(str);
        com.lantaza.yizhanshijianjidashi.EditorActivity mainActivity = rewardCallback.activity;
        if (b) {
            // Path and name are both cleared before saveProject, so the saved project no longer
            // refers to the music. The timeline and tool states are then rebuilt from that cleared
            // state.
            mainActivity.bgMusicPath = null;
            mainActivity.bgMusicName = null;
            mainActivity.saveProject();
            mainActivity.rebuildTimeline();
            mainActivity.updateToolStates();
            d_2.D(mainActivity, "已移除背景音乐");
        } else if ("local".equals(str)) {
            EditorActivity.requestMusicAccess(mainActivity);
        }
    }



    public final void onCancel() {
    }




    /**
     * Draws nothing for any kind, leaving the canvas unchanged.
     */
    public final void run(android.graphics.Canvas canvas) {
        int kind = this.a;
        java.lang.Object obj = this.b;
        switch (kind) {
            case 11: 
                return;
            default: 
                return;
        }
    }
}
