package com.lantaza.yizhanshijianjidashi.base;

import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import app.insets.InsetsPaddingListener;

/** 所有 Fragment 的基类。 */
public abstract class BaseFragment extends Fragment {
    /** Read by InsetsPaddingListener mode 1. */
    public static final int DEFAULT_FLAG = 0;

    /**
     * 将顶栏的顶部系统栏 inset 叠加到其已有 padding 上，避免被状态栏遮挡。
     */
    public static void applyTopInsets(LinearLayout topBar) {
        // A null top bar is ignored.
        if (topBar == null) return;
        // This is captured before the listener is set, so the original top padding stays the base
        // for every inset pass.
        final int baseTop = topBar.getPaddingTop();
        ViewCompat.setOnApplyWindowInsetsListener(topBar,
                new InsetsPaddingListener(baseTop, 1));
    }
}
