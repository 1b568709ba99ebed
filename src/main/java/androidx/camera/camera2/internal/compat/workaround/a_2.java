package androidx.camera.camera2.internal.compat.workaround;

import callback.ActivityResultHandler;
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
import androidx.fragment.app.SpecialEffectsController;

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
import com.reyun.plugin.oaid.OAIDException;
import com.reyun.plugin.oaid.impl.CoolpadImpl;
import com.reyun.plugin.oaid.impl.OAIDService;
import com.reyun.plugin.oaid.impl.OppoExtImpl;
import com.reyun.plugin.oaid.impl.OppoImpl;
import com.reyun.solar.engine.core.DependencyProxyListener;
import com.reyun.solar.engine.core.SolarEngine;
import com.reyun.solar.engine.identifier.ipv6.IPV6Manager;
import com.reyun.solar.engine.network.Request;
import com.reyun.solar.engine.network.RequestQueue;
import com.reyun.solar.engine.network.Response;
import com.reyun.solar.engine.setting.SettingManager;
import com.reyun.solar.engine.utils.SolarEngineTimer;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import app.dialog.MediaTypeListener;

/**
 * One class serves many callback interfaces. Field a picks the behavior and b holds the target,
 * whose type must match that kind or the cast throws ClassCastException. Methods without a switch
 * ignore a.
 */
public final class a_2 implements CallbackToFutureAdapter.Resolver, InputConnectionCompat.OnCommitContentListener, CancellationSignal.OnCancelListener, BooleanCallback, MediaTypeListener, ActivityResultHandler, AccessibilityViewCommand, CanvasCompat.CanvasOperation, OAIDService.RemoteCaller, DependencyProxyListener, SolarEngineTimer.TimerListener, RequestQueue.RequestFilter, Response.Listener, EventListener.Factory {
    public final int a;
    public final java.lang.Object b;

    public a_2(int kind, java.lang.Object target) {
        this.a = kind;
        this.b = target;
    }

    /**
     * Kind 7 reports a photo-save result. Every other kind is treated as a storage-permission
     * result for the media picker.
     */
    public final void a(boolean z) {
        int kind = this.a;
        java.lang.Object obj = this.b;
        switch (kind) {
            case 7: {
                Activity activity = ((PhotoSaveCallback) obj).activity;
                // Shows no message once the activity is finishing.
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
                    // Permission granted: loading is handed to the activity's executor rather than
                    // run here.
                    androidx.camera.core.impl.c loadTask = new androidx.camera.core.impl.c(13, activity);
                    activity.executor.execute(loadTask);
                } else {
                    // Denied: shows a message and closes the picker, since it cannot read media
                    // without storage access.
                    activity.getClass();
                    d_2.D(activity, "未授权存储权限，无法读取相册");
                    activity.finish();
                }
                return;
            }
        }
    }

    public final boolean apply(Request request) {
        return RequestQueue.a(this.b, request);
    }

    /**
     * Kinds 0 to 3 have fixed targets; any other kind goes to AudioSource.
     */
    public final java.lang.Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int kind = this.a;
        java.lang.Object obj = this.b;
        switch (kind) {
            case 0: 
                return WaitForRepeatingRequestStart.a((WaitForRepeatingRequestStart) obj, completer);
            case 1: 
                return CameraRepository.a((CameraRepository) obj, completer);
            case 2: 
                return LiveDataObservable.d((LiveDataObservable) obj, completer);
            case 3: 
                return Futures.a((ListenableFuture) obj, completer);
            default: 
                return AudioSource.c((AudioSource) obj, completer);
        }
    }

    /**
     * Only "remove" and "local" do anything; any other value, including null, is ignored.
     */
    public final void b(java.lang.String str) {
        RewardCallback rewardCallback = (RewardCallback) this.b;
        rewardCallback.getClass();
        boolean b = "remove".equals(str);
        com.lantaza.yizhanshijianjidashi.EditorActivity mainActivity = rewardCallback.activity;
        if (b) {
            // The path and name are cleared before saving and rebuilding, so the saved project and
            // the timeline drop the removed track.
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

    /**
     * Kinds 13 and 14 have their own handlers; every other kind goes to OppoImpl.
     */
    public final String callRemoteInterface(IBinder iBinder) throws RemoteException, OAIDException {
        int kind = this.a;
        java.lang.Object obj = this.b;
        switch (kind) {
            case 13: 
                return CoolpadImpl.a((CoolpadImpl) obj, iBinder);
            case 14: 
                return OppoExtImpl.b((OppoExtImpl) obj, iBinder);
            default: 
                return OppoImpl.a((OppoImpl) obj, iBinder);
        }
    }

    public final EventListener create(Call call) {
        return Util.a((EventListener) this.b, call);
    }

    public final void onCancel() {
        SpecialEffectsController.Operation.a((SpecialEffectsController.Operation) this.b);
    }

    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, android.os.Bundle bundle) {
        return InputConnectionCompat.a((android.view.View) this.b, inputContentInfoCompat, i, bundle);
    }

    public final void onDependencyChange(java.util.concurrent.ConcurrentHashMap concurrentHashMap) {
        SolarEngine.d((SolarEngine) this.b, concurrentHashMap);
    }

    public final void onResponse(java.lang.Object obj, Request request) {
        SettingManager.a((SettingManager) this.b, (org.json.JSONObject) obj, request);
    }

    public final void onTimer(java.lang.String str) {
        IPV6Manager.a((IPV6Manager) this.b, str);
    }

    public final boolean perform(android.view.View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.b, view, commandArguments);
    }

    /**
     * Kind 11 draws for MaskableFrameLayout; any other kind draws for NavigationView.
     */
    public final void run(android.graphics.Canvas canvas) {
        int kind = this.a;
        java.lang.Object obj = this.b;
        switch (kind) {
            case 11: 
                MaskableFrameLayout.a((MaskableFrameLayout) obj, canvas);
                return;
            default: 
                NavigationView.a((NavigationView) obj, canvas);
                return;
        }
    }
}
