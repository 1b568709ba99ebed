/*
 * Click listener that closes a dialog and then reports the choice to an optional BooleanCallback:
 * mode 0 reports false and any other mode reports true.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class ChoiceClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;
    public final BooleanCallback callback;

    public ChoiceClickListener(Dialog dialog, BooleanCallback callback, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // The dialog is dismissed before the callback runs in both branches; with a null
                // callback the click only closes the dialog.
                dialog.dismiss();
                if (callback != null) {
                    callback.onChoice(false);
                }
                return;
            default:
                dialog.dismiss();
                if (callback != null) {
                    callback.onChoice(true);
                }
                return;
        }
    }
}
