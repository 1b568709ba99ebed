/*
 * Holds the exit confirmation's root layout and its three controls as final fields, filled once by
 * the constructor; getRoot hands back that root, as the ViewBinding contract asks.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of dialog_exit_v3 (the exit confirmation); ExitDialog looks the views up. */
public final class ExitBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView btnCancel;
    public final ImageView btnClose;
    public final TextView btnExit;

    /**
     * Stores the given views as they are; nothing here checks them for null.
     */
    public ExitBinding(ConstraintLayout rootView, TextView btnCancel, ImageView btnClose, TextView btnExit) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.btnExit = btnExit;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
