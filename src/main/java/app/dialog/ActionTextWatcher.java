/*
 * Text watcher whose behaviour depends on mode. Mode 0 treats target as a Runnable and runs it
 * after each edit. Any other mode treats target as a TextView and dims it while the typed text is
 * blank.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public final class ActionTextWatcher implements TextWatcher {
    public final int mode;
    public final Object target;

    public ActionTextWatcher(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both branches read target through a cast, so mode and target type must match, or a
        // ClassCastException follows on the first keystroke.
        switch (mode) {
            case 0:
                break;
            default:
                TextView submitButton = (TextView) target;
                // Blank means empty after trimming, so "  " gives alpha 0.4 while "a " gives 1.0.
                submitButton.setAlpha(s.toString().trim().isEmpty() ? 0.4f : 1.0f);
                break;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (mode) {
            case 0:
                Runnable updateCounter = (Runnable) target;
                updateCounter.run();
                return;
            default:
                return;
        }
    }
}
