package com.lantaza.yizhanshijianjidashi;

import android.app.Dialog;
import android.view.View;

import app.dialog.MediaTypeListener;
import app.dialog.OptionItem;

/**
 * Confirm buttons and rows of the app's dialogs and sheets: each kind dismisses its dialog, then
 * hands the choice on.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final Object target;
    public final Object value;

    /** Kind 2: a bottom-sheet row; the listener, if any, gets the row's value. */
    public DialogClickListener(Dialog dialog, Object target, Object value, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.target = target;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 2:
                dialog.dismiss();
                if (target != null) {
                    ((MediaTypeListener) target).onMediaType(((OptionItem) value).value);
                }
                break;
        }
    }
}
