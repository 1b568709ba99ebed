package ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import app.insets.InsetsPaddingListener;

/**
 * 沉浸式状态栏：内容延伸到系统栏下，再按需给视图加上系统栏高度的内边距。
 */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    /** Status bar height in px from the system dimen; 0 where the system has none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Transparent status bar, with dark icons when darkIcons is true; BaseActivity has already let
     * the content reach under it.
     */
    public static void setupStatusBar(Activity activity, boolean darkIcons) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView())
                .setAppearanceLightStatusBars(darkIcons);
    }

    /** Pads the view's top by the status bar inset, on top of its own top padding. */
    public static void fitStatusBar(View view) {
        ViewCompat.setOnApplyWindowInsetsListener(view, new InsetsPaddingListener(view.getPaddingTop(), 1));
    }

    /** Pads the view's bottom by the navigation bar inset, on top of its own bottom padding. */
    public static void fitNavigationBar(View view) {
        ViewCompat.setOnApplyWindowInsetsListener(view, new InsetsPaddingListener(view.getPaddingBottom(), 2));
    }

    /** Adds the status bar height to the view's top padding at once. */
    public static void applyStatusBarPadding(View view) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(view.getContext()),
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
