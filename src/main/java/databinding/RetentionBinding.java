/*
 * Holds the retention dialog's root and its three views as final fields, set once by the
 * constructor; getRoot returns that root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of dialog_retention_v3 (the dialog after a decline); PrivacyDialog looks the views up. */
public final class RetentionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView btnAgree;
    public final TextView btnExit;
    /**
     * The body text view; this binding only stores the view and sets no text on it.
     */
    public final TextView tvContent;

    public RetentionBinding(ConstraintLayout rootView, TextView btnAgree, TextView btnExit, TextView tvContent) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.btnExit = btnExit;
        this.tvContent = tvContent;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
