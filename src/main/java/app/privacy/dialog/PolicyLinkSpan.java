/*
 * A clickable span in the first privacy dialog's description text. `linkType` 0 opens the user
 * policy through the dialog's callback, and any other type opens the privacy policy. It draws both
 * kinds in the same colour.
 */
package app.privacy.dialog;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.xiaozhou.gremorelib.IPolicyDialogCallback;

public final class PolicyLinkSpan extends ClickableSpan {
    public final int linkType;
    public final PrivacyDialog dialog;

    public PolicyLinkSpan(PrivacyDialog privacyDialog, int i) {
        this.linkType = i;
        this.dialog = privacyDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.linkType;
        PrivacyDialog privacyDialog = this.dialog;
        // Nothing happens when the dialog has no callback.
        switch (i) {
            case 0:
                IPolicyDialogCallback callback = privacyDialog.callback;
                if (callback != null) {
                    callback.onClickUserPolicy();
                    return;
                }
                return;
            default:
                IPolicyDialogCallback dialogCallback = privacyDialog.callback;
                if (dialogCallback != null) {
                    dialogCallback.onClickPrivacyPolicy();
                    return;
                }
                return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        int i = this.linkType;
        switch (i) {
            case 0:
                textPaint.setColor(Color.parseColor("#21C894"));
                return;
            default:
                textPaint.setColor(Color.parseColor("#21C894"));
                return;
        }
    }
}
