/*
 * Spaces a three-column grid evenly. Each cell gives up the same total horizontal inset, and every
 * row after the first gets a top gap of spacing.
 */
package com.lantaza.yizhanshijianjidashi;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final int spanCount = 3;
    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets (Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With spacing 12, column 0 gets left 0 and right 8, column 1 gets 4 and 4, and column 2
        // gets 8 and 0, so every gap between cells is 12.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}
