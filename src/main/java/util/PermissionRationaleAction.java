package util;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

/**
 * The confirm side of the rationale dialog: requests the permissions through PermissionX and
 * reports whether all of them were granted. code names the caller (1 microphone, 2 camera, 3
 * music) and changes nothing.
 */
public final class PermissionRationaleAction implements RequestCallback {
    public final int code;
    public final Activity activity;
    public final ActivityResultHandler handler;

    public PermissionRationaleAction(Activity activity, ActivityResultHandler handler, int code) {
        this.code = code;
        this.activity = activity;
        this.handler = handler;
    }

    public final void request(List<String> permissions) {
        // The activity must be a FragmentActivity, PermissionX asks through a hidden fragment.
        PermissionX.init((FragmentActivity) activity).permissions(permissions).request(this);
    }

    @Override
    public final void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        handler.onResult(allGranted);
    }
}
