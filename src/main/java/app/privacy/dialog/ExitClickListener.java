/*
 * Handles the three buttons of the exit dialog, with `action` choosing the behaviour. 0 only
 * closes the dialog. 1 ends the app. Any other value closes the dialog and asks
 * `OutIntAdProcessor` to show an ad for the key "dialog_exit".
 */
package app.privacy.dialog;

import android.app.Activity;
import android.view.View;

import com.xiaozhou.gremorelib.outmanager.OutIntAdProcessor;

public final class ExitClickListener implements View.OnClickListener {
    public final int action;
    public final ExitDialog dialog;

    public ExitClickListener(ExitDialog exitDialog, int i) {
        this.action = i;
        this.dialog = exitDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ExitDialog exitDialog = this.dialog;
        switch (i) {
            case 0:
                exitDialog.dismiss();
                return;
            case 1:
                exitDialog.dismiss();
                Activity activity = exitDialog.activity;
                // `finishAffinity` finishes the activities in this task, then `System.exit(0)`
                // ends the process.
                activity.finishAffinity();
                activity.finish();
                System.exit(0);
                return;
            default:
                exitDialog.dismiss();
                OutIntAdProcessor.showSingleIntAd(exitDialog.activity, "dialog_exit");
                return;
        }
    }
}
