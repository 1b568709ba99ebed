/*
 * Holds the fixed resolution labels and frame rates offered for export. It also builds a
 * horizontal row of equally weighted option chips, highlighting the selected one. Each chip gets a
 * click listener carrying the shared dispatcher and that chip's index.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantaza.yizhanshijianjidashi.ClickListener;

import kotlinx.coroutines.x_2;

public abstract class ExportOptions {
    /**
     * ExportDialogBuilder's selection loops iterate exactly four times, matching the four entries
     * in each of these arrays.
     */
    public static final String[] resolutions = {"480P", "720P", "1080P", "2K"};
    public static final int[] frameRates = {24, 25, 30, 60};

    /**
     * options may be any length; a selectedIndex outside 0 to options.length - 1 just leaves every
     * chip unhighlighted.
     */
    public static LinearLayout createOptionRow(Context context, String[] options, int selectedIndex, androidx.camera.camera2.interop.ChoiceDispatcher callback) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
        rowParams.topMargin = x_2.k(context, 8.0f);
        row.setLayoutParams(rowParams);
        for (int i = 0; i < options.length; i++) {
            // A per-iteration copy gives each ClickListener its own index, so the third chip
            // carries 2.
            final int idx = i;
            TextView option = new TextView(context);
            option.setText(options[i]);
            option.setGravity(Gravity.CENTER);
            option.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
            option.setPadding(0, x_2.k(context, 10.0f), 0, x_2.k(context, 10.0f));
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(x_2.k(context, 10.0f));
            if (i == selectedIndex) {
                bg.setColor(-6950);
                option.setTextColor(-38331);
                option.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                bg.setColor(-264206);
                option.setTextColor(-9673360);
            }
            option.setBackground(bg);
            // Zero width with weight 1 shares the row evenly, so four chips each get a quarter of
            // the width left after margins.
            LinearLayout.LayoutParams optParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
            // Only chips after the first get a left margin, so gaps sit between chips and not
            // before the first one.
            if (i > 0) {
                optParams.leftMargin = x_2.k(context, 8.0f);
            }
            option.setLayoutParams(optParams);
            option.setOnClickListener(new ClickListener(callback, idx, 1));
            row.addView(option);
        }
        return row;
    }
}
