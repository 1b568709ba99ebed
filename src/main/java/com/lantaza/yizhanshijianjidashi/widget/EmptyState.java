/*
 * Builds a centred vertical placeholder: an icon on a rounded, tinted background, a bold title, a
 * subtitle, and an action slot below them. Every child is created once in the constructor.
 * setContent fills in the icon and both texts. setAction swaps the single view in the action slot,
 * which stays hidden until a non-null view is given.
 */
package com.lantaza.yizhanshijianjidashi.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.a_2;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import kotlinx.coroutines.x_2;

public class EmptyState extends LinearLayout {
    public final ImageView icon;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * Holds at most one view, placed by setAction. While it is GONE it takes no space, including
     * its top margin.
     */
    public final LinearLayout actionContainer;

    public EmptyState(Context context) {
        this(context, null);
    }

    public EmptyState(Context context, @Nullable AttributeSet attrs) {
        // Both shorter constructors chain to the three-argument one, so the layout is built the
        // same way from code or from XML.
        this(context, attrs, 0);
    }

    public EmptyState(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int horizontalPadding = x_2.k(context, 40f);
        // The same inset on the left and right, with a larger inset above and below.
        setPadding(horizontalPadding, x_2.k(context, 64f), horizontalPadding, x_2.k(context, 64f));

        icon = new ImageView(context);
        GradientDrawable iconBackground = a_2.b(0xFFEAE2FF);
        iconBackground.setCornerRadius(x_2.k(context, 30f));
        icon.setBackground(iconBackground);
        int iconPadding = x_2.k(context, 12f);
        // Padding inside the fixed 96 square leaves a smaller area for the image, so the
        // background shows around it.
        icon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        // Tints the whole image in one colour, whatever colours the drawable has.
        icon.setColorFilter(0xFF7C4DFF);
        LinearLayout.LayoutParams iconParams = new LayoutParams(x_2.k(context, 96f), x_2.k(context, 96f));
        iconParams.gravity = Gravity.CENTER_HORIZONTAL;
        addView(icon, iconParams);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(0xFF26202B);
        titleView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = x_2.k(context, 20f);
        titleParams.gravity = Gravity.CENTER_HORIZONTAL;
        addView(titleView, titleParams);

        subtitleView = new TextView(context);
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        subtitleView.setTextColor(0xFF6C6570);
        subtitleView.setGravity(Gravity.CENTER);
        subtitleView.setLineSpacing(x_2.k(context, 4f), 1f);
        LinearLayout.LayoutParams subtitleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        subtitleParams.topMargin = x_2.k(context, 6f);
        subtitleParams.gravity = Gravity.CENTER_HORIZONTAL;
        addView(subtitleView, subtitleParams);

        actionContainer = new LinearLayout(context);
        actionContainer.setOrientation(LinearLayout.VERTICAL);
        actionContainer.setGravity(Gravity.CENTER);
        // Spans the padded width, and the container's centre gravity keeps a narrower action view
        // in the middle.
        LinearLayout.LayoutParams actionParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        actionParams.topMargin = x_2.k(context, 24f);
        addView(actionContainer, actionParams);
        actionContainer.setVisibility(GONE);
    }

    public void setContent(@DrawableRes int iconRes, String title, String subtitle) {
        // Only sets content. It does not change the visibility of these views or of the action
        // slot.
        icon.setImageResource(iconRes);
        titleView.setText(title);
        subtitleView.setText(subtitle);
    }

    public void setAction(View view) {
        // Clears the old action first so repeated calls never stack views. Passing null hides the
        // slot.
        actionContainer.removeAllViews();
        if (view != null) {
            actionContainer.addView(view);
            actionContainer.setVisibility(VISIBLE);
        } else {
            actionContainer.setVisibility(GONE);
        }
    }
}
