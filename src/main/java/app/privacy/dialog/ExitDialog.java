/*
 * Builds the exit dialog from its layout and wires its three buttons. `createBinding` checks each
 * required child in a fixed order and keeps three of them. `initView` gives each button an
 * `ExitClickListener` with its own action code. The stored activity, separate from the dialog's
 * context, is the one finished on exit and passed to the ad call.
 */
package app.privacy.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import databinding.ExitBinding;

import com.xiaozhou.gremorelib.R;

public final class ExitDialog extends base.BaseBindingDialog {
    public final Activity activity;

    public ExitDialog(Activity activity, Activity activity2) {
        super(activity);
        this.activity = activity2;
    }

    @Override // base.BaseBindingDialog
    public final ViewBinding createBinding() {
        // The view is inflated with no parent, so it is not attached here.
        View view = getLayoutInflater().inflate(R.layout.dialog_exit_v3, null, false);
        int id = R.id.ad_container;
        // `id` is updated before each lookup, so the exception below names the first missing
        // child. The ad container, top image and content text are only checked for presence, not
        // kept in the binding.
        if (((FrameLayout) ViewBindings.findChildViewById(view, id)) != null) {
            id = R.id.btn_cancel;
            TextView btnCancel = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnCancel != null) {
                id = R.id.btn_close;
                ImageView btnClose = (ImageView) ViewBindings.findChildViewById(view, id);
                if (btnClose != null) {
                    id = R.id.btn_exit;
                    TextView btnExit = (TextView) ViewBindings.findChildViewById(view, id);
                    if (btnExit != null) {
                        id = R.id.iv_top;
                        if (((ImageView) ViewBindings.findChildViewById(view, id)) != null) {
                            id = R.id.tv_content;
                            if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                                return new ExitBinding((ConstraintLayout) view, btnCancel, btnClose, btnExit);
                            }
                        }
                    }
                }
            }
        }
        // Throws when any required view is missing, naming it by resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Close maps to action 0 (dismiss), exit to 1 (quit) and cancel to 2 (dismiss and ad).
     */
    @Override // base.BaseBindingDialog
    public final void initView() {
        ((ExitBinding) this.binding).btnClose.setOnClickListener(new ExitClickListener(this, 0));
        ((ExitBinding) this.binding).btnExit.setOnClickListener(new ExitClickListener(this, 1));
        ((ExitBinding) this.binding).btnCancel.setOnClickListener(new ExitClickListener(this, 2));
    }
}
