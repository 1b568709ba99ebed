/*
 * Holds the policy dialog's root layout and five child views as final fields, set once by the
 * constructor; getRoot returns the root, as ViewBinding requires, and the class does nothing else.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of dialog_policy_v3 (the policy dialog); PrivacyDialog looks the views up. */
public final class PrivacyBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * The frame inside the dialog; this binding puts nothing into it and only keeps the reference.
     */
    public final FrameLayout adContainer;
    public final LinearLayout btnAgree;
    public final TextView btnCancel;
    public final TextView tvDesc;
    public final TextView tvTitle;

    public PrivacyBinding(ConstraintLayout rootView, FrameLayout adContainer, LinearLayout btnAgree,
            TextView btnCancel, TextView tvDesc, TextView tvTitle) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.btnAgree = btnAgree;
        this.btnCancel = btnCancel;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
