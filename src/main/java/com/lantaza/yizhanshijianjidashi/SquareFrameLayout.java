/*
 * Makes a FrameLayout square by passing the width spec as the height spec as well, so the height
 * follows whatever width the grid column gives it.
 */
package com.lantaza.yizhanshijianjidashi;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

// 强制 1:1 宽高比的 FrameLayout(以宽度测量高度,保证正方形)
public final class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(@NonNull Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
