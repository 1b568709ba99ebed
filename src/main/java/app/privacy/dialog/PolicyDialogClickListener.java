/*
 * Handles the agree and decline buttons of the first privacy dialog. Agree closes it and confirms
 * through the callback. Decline closes it, records the step and opens the retention variant of
 * `PrivacyDialog`, which carries on with the same callback.
 */
package app.privacy.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.xiaozhou.gremorelib.IPolicyDialogCallback;
import com.xiaozhou.gremorelib.fk.manager.FkManager;
import com.xiaozhou.gremorelib.outmanager.StepProcessor;

import kotlinx.coroutines.x_2;

public final class PolicyDialogClickListener implements View.OnClickListener {
    public final int action;
    public final PrivacyDialog dialog;

    public PolicyDialogClickListener(PrivacyDialog privacyDialog, int i) {
        this.action = i;
        this.dialog = privacyDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        PrivacyDialog privacyDialog = this.dialog;
        // Action 0 is agree. Any other value is decline. A null callback turns agree into a plain
        // dismiss.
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
                // Records the first refusal before the second dialog appears.
                StepProcessor.stepDisagreePolicy1();
                IPolicyDialogCallback dialogCallback = privacyDialog.callback;
                Activity activity = privacyDialog.activity;
                // Declining opens the variant 1 retention dialog, which receives the same callback
                // and activity and is stored in x_2.policyDialog. Outside taps
                // cannot dismiss it.
                x_2.policyDialog = new PrivacyDialog(activity, dialogCallback, activity, 1);
                x_2.policyDialog.setCanceledOnTouchOutside(false);
                x_2.policyDialog.getWindow().setGravity(Gravity.CENTER);
                x_2.policyDialog.show();
                // Logs the track key "track_privacy_show2" once the retention dialog is shown.
                FkManager.reportTrackLog("track_privacy_show2");
                return;
        }
    }
}
