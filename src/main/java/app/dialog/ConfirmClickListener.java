/*
 * Follows the same dismiss-then-report pattern as ChoiceClickListener, but passes the result to a
 * ChoiceDispatcher through its a method: false for mode 0 and true for any other mode.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;
    public final androidx.camera.camera2.interop.ChoiceDispatcher callback;

    public ConfirmClickListener(Dialog dialog, androidx.camera.camera2.interop.ChoiceDispatcher callback, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                // A null callback still lets the dialog close; only the report is skipped.
                if (callback != null) {
                    callback.a(false);
                }
                return;
            default:
                dialog.dismiss();
                if (callback != null) {
                    callback.a(true);
                }
                return;
        }
    }
}
