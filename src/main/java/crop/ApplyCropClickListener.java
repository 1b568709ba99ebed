package crop;

import android.view.View;
import android.widget.FrameLayout;

import com.lantaza.yizhanshijianjidashi.ClipActionHandler;
import com.lantaza.yizhanshijianjidashi.data.model.CropRect;
import com.lantaza.yizhanshijianjidashi.widget.CropBoxView;

/**
 * 应用 on the crop screen: the box, drawn over the source centre-cropped to the box view, becomes a
 * CropRect in percent of the whole source (mediaWidth x mediaHeight), handed to the clip's
 * handler; then the crop screen closes.
 */
public final class ApplyCropClickListener implements View.OnClickListener {
    public final CropBoxView box;
    public final int mediaWidth;
    public final int mediaHeight;
    public final FrameLayout container;
    public final FrameLayout overlay;
    public final ClipActionHandler handler;
    public final String[] selected;

    public ApplyCropClickListener(CropBoxView box, int mediaWidth, int mediaHeight, FrameLayout container, FrameLayout overlay, ClipActionHandler handler, String[] selected) {
        this.box = box;
        this.mediaWidth = mediaWidth;
        this.mediaHeight = mediaHeight;
        this.container = container;
        this.overlay = overlay;
        this.handler = handler;
        this.selected = selected;
    }

    @Override
    public final void onClick(View v) {
        float[] b = box.getBox();
        float mediaAspect = (float) mediaWidth / mediaHeight;
        float viewAspect = box.getWidth() > 0 && box.getHeight() > 0 ? (float) box.getWidth() / box.getHeight() : mediaAspect;
        // The part of the source the view shows, as fractions: a wider source loses its sides, a
        // taller one its top and bottom. A 1920x1080 source in a 1:1 view shows the middle 0.5625
        // of its width.
        float shownWidth = mediaAspect > viewAspect ? viewAspect / mediaAspect : 1f;
        float shownHeight = mediaAspect > viewAspect ? 1f : mediaAspect / viewAspect;
        float left = (1f - shownWidth) / 2f;
        float top = (1f - shownHeight) / 2f;
        CropRect rect = new CropRect();
        rect.x = (left + b[0] * shownWidth) * 100f;
        rect.y = (top + b[1] * shownHeight) * 100f;
        rect.w = (b[2] - b[0]) * shownWidth * 100f;
        rect.h = (b[3] - b[1]) * shownHeight * 100f;
        handler.crop(rect, selected[0]);
        container.removeView(overlay);
    }
}
