/*
 * Static wrappers that forward to platform methods on WindowInsets.Builder, ShortcutInfo.Builder,
 * Window and CoordinatorLayout. The class keeps no state and needs no call order. Each wrapper
 * passes its arguments through unchanged, except n and s/x, which fix some values as constants.
 */
package androidx.activity;

import android.app.Person;
import android.content.Context;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class Api29Impl {

    /**
     * Sets the builder's stable insets in place and returns nothing, like the other setters here,
     * so the caller keeps using the same builder.
     */
    public static void A(WindowInsets.Builder builder, Insets stableInsets) {
        Insets stableInsets1 = stableInsets;
        builder.setStableInsets(stableInsets1);
    }

    public static void C(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void D(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    /**
     * e starts from empty insets, while f starts from a copy of the given WindowInsets, so later
     * setters override only the fields they touch.
     */
    public static WindowInsets.Builder e() {
        WindowInsets.Builder builder = new WindowInsets.Builder();
        return builder;
    }

    public static WindowInsets.Builder f(WindowInsets insets) {
        WindowInsets insets1 = insets;
        WindowInsets.Builder builder = new WindowInsets.Builder(insets1);
        return builder;
    }

    public static void j(ShortcutInfo.Builder builder, LocusId locusId) {
        LocusId id = locusId;
        builder.setLocusId(id);
    }

    public static void k(ShortcutInfo.Builder builder, boolean longLived) {
        boolean b = longLived;
        builder.setLongLived(b);
    }

    public static void l(ShortcutInfo.Builder builder, Person[] persons) {
        builder.setPersons(persons);
    }

    /**
     * The flag is fixed at false, so this can only turn enforced status-bar contrast off, never
     * back on.
     */
    public static void n(Window window) {
        boolean statusBarContrastEnforced = false;
        window.setStatusBarContrastEnforced(statusBarContrastEnforced);
    }

    public static void p(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static void q(WindowInsets.Builder builder, DisplayCutout displayCutout) {
        builder.setDisplayCutout(displayCutout);
    }

    /**
     * s and x differ only in where resId goes. Here it is the default style resource, with default
     * style attribute 0; x swaps the two.
     */
    public static void s(CoordinatorLayout coordinatorLayout, Context context, int[] attrs, AttributeSet set, TypedArray a, int resId) {
        coordinatorLayout.saveAttributeDataForStyleable(context, attrs, set, a, 0, resId);
    }

    public static void w(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void x(CoordinatorLayout coordinatorLayout, Context context, int[] attrs, AttributeSet set, TypedArray a, int resId) {
        coordinatorLayout.saveAttributeDataForStyleable(context, attrs, set, a, resId, 0);
    }

}
