package crop;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import java.util.List;

import kotlinx.coroutines.x_2;

/**
 * The crop screen's box options and their highlight.
 */
public final class CropOptions {
    /** Box choices in row order; the names are the ones ArgumentTaskDispatcher kind 22 sizes the box by. */
    public static final String[] LABELS = {"自由", "1:1", "16:9", "9:16", "4:3", "居中放大"};

    private CropOptions() {
    }

    /** Marks the option whose text is selected and unmarks the others. */
    public static void highlight(String selected, List optionViews) {
        for (Object item : optionViews) {
            TextView view = (TextView) item;
            boolean on = selected.equals(view.getText().toString());
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(x_2.k(view.getContext(), 999f));
            bg.setColor(on ? 0xFFFF6A45 : 0x1AFFFFFF);
            view.setBackground(bg);
            view.setTextColor(on ? 0xFFFFFFFF : 0xBFFFFFFF);
            view.setTypeface(on ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }
}
