package com.lantaza.yizhanshijianjidashi;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Outline of the view's full size with rounded corners; with clipToOutline it rounds the content.
 */
public final class RoundRectOutlineProvider extends ViewOutlineProvider {
    public final int radiusPx;

    public RoundRectOutlineProvider(int radiusPx) {
        this.radiusPx = radiusPx;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radiusPx);
    }
}
