package crop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.camera.core.impl.utils.ArgumentTaskDispatcher;

import com.lantaza.yizhanshijianjidashi.widget.CropBoxView;

import java.util.List;

/**
 * A box option of the crop screen: selects it, re-sizes the box (ArgumentTaskDispatcher kind 22, posted after
 * layout) and updates the hint.
 */
public final class RatioClickListener implements View.OnClickListener {
    public final String[] selected;
    public final String label;
    public final CropBoxView box;
    public final FrameLayout previewFrame;
    public final List optionViews;
    public final TextView hint;

    public RatioClickListener(String[] selected, String label, CropBoxView box, FrameLayout previewFrame, List optionViews, TextView hint) {
        this.selected = selected;
        this.label = label;
        this.box = box;
        this.previewFrame = previewFrame;
        this.optionViews = optionViews;
        this.hint = hint;
    }

    @Override
    public final void onClick(View v) {
        selected[0] = label;
        CropOptions.highlight(label, optionViews);
        previewFrame.post(new ArgumentTaskDispatcher(22, box, label));
        // Only the free box has corner handles; a fixed box can only be moved.
        hint.setText("自由".equals(label) ? "拖动四角调整裁剪范围，按住内部可移动位置" : "按住裁剪框内部可移动位置");
    }
}
