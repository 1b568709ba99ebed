/*
 * Window-insets listener that adds one system inset to a single side of a view's padding and keeps
 * the other three sides. Mode 0 uses the system bars' bottom inset, mode 2 the navigation bar's
 * bottom, and mode 1 and the default the status bar's top. offset is a fixed extra amount added to
 * whichever inset is used.
 */
package app.insets;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.lantaza.yizhanshijianjidashi.base.BaseActivity;
import com.lantaza.yizhanshijianjidashi.base.BaseFragment;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final int mode;
    public final int offset;

    /**
     * Arguments are taken as offset then mode, the reverse of the field order.
     */
    public InsetsPaddingListener(int offset, int mode) { this.mode = mode; this.offset = offset; }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int mask;
        switch (mode) {
            case 0:
                mask = BaseActivity.DEFAULT_FLAG;
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // Padding is set to offset plus inset instead of added to the current value, so
                // repeated dispatches do not pile up: offset 16 with a 48 inset gives 64 every
                // time.
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), offset + bars.bottom);
                // Returning the insets unchanged lets child views still receive them.
                return insets;
            case 1:
                mask = BaseFragment.DEFAULT_FLAG;
                Insets statusInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                v.setPadding(v.getPaddingLeft(), offset + statusInsets.top, v.getPaddingRight(), v.getPaddingBottom());
                return insets;
            case 2:
                // Navigation bar padding; the insets are consumed here
                Insets navInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), offset + navInsets.bottom);
                // Child views therefore get no system insets from this dispatch.
                return WindowInsetsCompat.CONSUMED;
            default:
                Insets statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                v.setPadding(v.getPaddingLeft(), offset + statusBar.top, v.getPaddingRight(), v.getPaddingBottom());
                return insets;
        }
    }
}
