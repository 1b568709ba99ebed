/*
 * Holds the grid's camera-entry cell and sends its taps to a TargetClickDispatcher of kind 1,
 * keeping the picker activity for that handler.
 */
package com.lantaza.yizhanshijianjidashi;

import androidx.recyclerview.widget.RecyclerView;

// 素材网格中的拍摄入口格
public  final class CameraCellViewHolder extends RecyclerView.ViewHolder {
    public final MediaPickerActivity activity;

    public CameraCellViewHolder(final MediaPickerActivity activity, SquareFrameLayout container) {
        super(container);
        this.activity = activity;
        container.setOnClickListener(new TargetClickDispatcher(1, this));
    }
}
