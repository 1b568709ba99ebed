package com.lantaza.yizhanshijianjidashi;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import app.dialog.MediaTypeListener;
import app.dialog.OptionItem;

/**
 * Confirm buttons and rows of the app's dialogs and sheets: each kind dismisses its dialog, then
 * hands the choice on. Kind 1 (开始导出) keeps its dialog open, it becomes the progress view.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final Object target;
    public final Object value;
    /** Kind 1 only: the one-element frame-rate choice. */
    public final Object extra;

    /**
     * Kind 2: a bottom-sheet row; the listener, if any, gets the row's value. Kind 6: the trim
     * confirm (target a ClipActionHandler, value the float[] range). Kind 4: the volume confirm
     * (value the SeekBar).
     */
    public DialogClickListener(Dialog dialog, Object target, Object value, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.target = target;
        this.value = value;
        this.extra = null;
    }

    /** Kind 3: the add-text confirm; a blank text does nothing. */
    public DialogClickListener(EditText input, Dialog dialog, EditorCallbacks callback) {
        this.kind = 3;
        this.dialog = dialog;
        this.target = callback;
        this.value = input;
        this.extra = null;
    }

    /** Kind 1: 开始导出 hands the chosen res[0] and fps[0] to the export entry. */
    public DialogClickListener(int kind, androidx.camera.camera2.interop.ChoiceDispatcher exportAction, String[] res, int[] fps) {
        this.kind = kind;
        this.dialog = null;
        this.target = exportAction;
        this.value = res;
        this.extra = fps;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 1:
                ((androidx.camera.camera2.interop.ChoiceDispatcher) target).export(((String[]) value)[0], ((int[]) extra)[0]);
                break;
            case 2:
                dialog.dismiss();
                if (target != null) {
                    ((MediaTypeListener) target).onMediaType(((OptionItem) value).value);
                }
                break;
            case 3: {
                String text = ((EditText) value).getText().toString();
                if (text.trim().isEmpty()) {
                    break;
                }
                dialog.dismiss();
                ((EditorCallbacks) target).onText(text);
                break;
            }
            case 4:
                dialog.dismiss();
                ((ClipActionHandler) target).volume(((SeekBar) value).getProgress());
                break;
            case 6:
                dialog.dismiss();
                ((ClipActionHandler) target).trim((float[]) value);
                break;
        }
    }
}
