/*
 * Caches the child views of one media grid cell by position and routes taps on the cell to a
 * TargetClickDispatcher of kind 2.
 */
package com.lantaza.yizhanshijianjidashi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantaza.yizhanshijianjidashi.data.model.MediaFile;

// 素材网格中的缩略格：缩略图、时长/大小标签、选中角标、选中边框
public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public final MediaPickerActivity activity;
    public final ImageView thumbnail;
    public final TextView durationLabel;
    public final TextView selectedBadge;
    public final View selectionFrame;
    /**
     * Set on every onBindViewHolder, so it always names the item the cell currently shows.
     */
    public MediaFile media;

    public MediaViewHolder(final MediaPickerActivity activity, SquareFrameLayout container) {
        super(container);
        this.activity = activity;
        // The indexes follow the order in which MediaGridAdapter.onCreateViewHolder adds the
        // views.
        thumbnail = (ImageView) container.getChildAt(0);
        durationLabel = (TextView) container.getChildAt(1);
        selectedBadge = (TextView) container.getChildAt(2);
        selectionFrame = container.getChildAt(3);
        container.setOnClickListener(new TargetClickDispatcher(2, this));
    }
}
