/*
 * Handles the two buttons of the retention dialog. Agree closes it and confirms through the
 * callback. Exit closes it, records the second refusal and reports cancellation, so no further
 * dialog follows.
 */
package app.privacy.dialog;

import android.view.View;

import com.xiaozhou.gremorelib.IPolicyDialogCallback;
import com.xiaozhou.gremorelib.outmanager.StepProcessor;

public final class RetentionClickListener implements View.OnClickListener {
    public final int action;
    public final PrivacyDialog dialog;

    public RetentionClickListener(PrivacyDialog privacyDialog, int i) {
        this.action = i;
        this.dialog = privacyDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        PrivacyDialog privacyDialog = this.dialog;
        // Action 0 is agree. Any other value is exit. Both are plain dismisses when there is no
        // callback.
        switch (i) {
            case 0:
                privacyDialog.dismiss();
                IPolicyDialogCallback callback = privacyDialog.callback;
                if (callback != null) {
                    callback.onSure();
                    return;
                }
                return;
            default:
                privacyDialog.dismiss();
                // Recorded before `onCancel`, so the step is logged even when no callback is set.
                StepProcessor.stepDisagreePolicy2();
                IPolicyDialogCallback dialogCallback = privacyDialog.callback;
                if (dialogCallback != null) {
                    dialogCallback.onCancel();
                    return;
                }
                return;
        }
    }
}
