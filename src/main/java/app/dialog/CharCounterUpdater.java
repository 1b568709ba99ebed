/*
 * Runnable that refreshes a character counter and a submit button from an EditText's trimmed text;
 * it fits mode 0 of ActionTextWatcher, which runs it after each edit.
 */
package app.dialog;

import android.widget.EditText;
import android.widget.TextView;

public final class CharCounterUpdater implements Runnable {
    public final EditText input;
    public final TextView counter;
    public final int maxLength;
    public final TextView submitButton;

    public CharCounterUpdater(EditText input, TextView counter, int maxLength, TextView submitButton) {
        this.input = input;
        this.counter = counter;
        this.maxLength = maxLength;
        this.submitButton = submitButton;
    }

    @Override
    public final void run() {
        // Trimming first makes both the counter and the dimming ignore edge spaces: "  hi " shows
        // 2/maxLength at full alpha, and maxLength is only displayed, not enforced here.
        String text = input.getText().toString().trim();
        counter.setText(text.length() + "/" + maxLength);
        submitButton.setAlpha(text.isEmpty() ? 0.4f : 1.0f);
    }
}
