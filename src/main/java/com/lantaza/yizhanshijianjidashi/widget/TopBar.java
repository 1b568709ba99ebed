/*
 * Builds a horizontal header row: a rounded back button on the left, a bold title that takes all
 * leftover width, and a slot on the right for one optional view. Clicks on the back button go to a
 * TargetClickDispatcher built with 5 and this bar. setTitle sets the text, and setRightView
 * replaces whatever the right slot holds.
 */
package com.lantaza.yizhanshijianjidashi.widget;

import android.content.Context;
import android.graphics.Color;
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

import androidx.annotation.Nullable;

import com.lantaza.yizhanshijianjidashi.R;
import com.lantaza.yizhanshijianjidashi.TargetClickDispatcher;

import kotlinx.coroutines.x_2;

public class TopBar extends LinearLayout {
    public static final int DEFAULT_STATE = 0;
    public final TextView titleView;
    public final LinearLayout rightContainer;

    public TopBar(Context context) {
        this(context, null);
    }

    public TopBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = x_2.k(context, 16f);
        setPadding(padding, 0, padding, 0);
        // Only a minimum, so taller children can still make the row higher.
        setMinimumHeight(x_2.k(context, 56f));

        ImageView back = new ImageView(context);
        back.setImageResource(R.drawable.ic_back);
        back.setColorFilter(0xFF26202B);
        back.setScaleType(ImageView.ScaleType.CENTER);
        GradientDrawable backBackground = new GradientDrawable();
        backBackground.setColor(Color.WHITE);
        backBackground.setCornerRadius(x_2.k(context, 18f));
        // GradientDrawable.setStroke takes its width in pixels, so this border is one pixel wide.
        backBackground.setStroke(1, 0xFFEFE7DE);
        back.setBackground(backBackground);
        back.setOnClickListener(new TargetClickDispatcher(5, this));
        addView(back, new LayoutParams(x_2.k(context, 36f), x_2.k(context, 36f)));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(0xFF26202B);
        titleView.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 gives the title all the space the back button and right slot
        // leave. The text is centred in that space, so it moves off the bar's middle when the
        // right slot is wider than the back button.
        addView(titleView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        rightContainer = new LinearLayout(context);
        rightContainer.setOrientation(LinearLayout.HORIZONTAL);
        rightContainer.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        // Matches the back button's 36 height. It wraps its width, so an empty slot takes no room.
        addView(rightContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, x_2.k(context, 36f)));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setRightView(View view) {
        ViewGroup container = rightContainer;
        // Clears the slot first so each call leaves at most one view. Passing null just empties
        // it.
        container.removeAllViews();
        if (view != null) {
            container.addView(view);
        }
    }
}
