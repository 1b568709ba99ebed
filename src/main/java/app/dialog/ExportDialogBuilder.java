/*
 * Rebuilds a FrameLayout's content as an export panel with these parts: a header holding a title
 * and close icon, a resolution option row, a frame-rate option row, a summary line and an export
 * button. The chosen resolution and frame rate live in one-element arrays. These same array
 * objects go to the row dispatchers and to the export button's listener, so a value stored by a
 * row is what the button later sees. The summary and highlights reflect the arrays only at the
 * moment run executes. Each run clears the container first, so repeated runs replace the panel
 * instead of stacking copies.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantaza.yizhanshijianjidashi.DialogClickListener;
import com.lantaza.yizhanshijianjidashi.R;

import java.util.Locale;

import kotlinx.coroutines.x_2;

public final class ExportDialogBuilder implements Runnable {
    public final FrameLayout container;
    public final Context context;
    /**
     * One-element holder for the chosen resolution label; index 0 drives the preselected option
     * and the summary text.
     */
    public final String[] resolutionSelection;
    /**
     * One-element holder for the chosen frame rate, shared with the frame-rate dispatcher and the
     * export listener like resolutionSelection.
     */
    public final int[] fpsSelection;
    /**
     * Used only for the summary line, where it is passed to formatDuration.
     */
    public final double durationSeconds;
    public final Dialog dialog;
    /**
     * Only index 0 is read, as the refresh runnable given to both option-row dispatchers, so the
     * array needs at least one element.
     */
    public final Runnable[] callbacks;
    /**
     * Handed to the export button's listener together with both selection arrays.
     */
    public final androidx.camera.camera2.interop.ChoiceDispatcher exportAction;

    public ExportDialogBuilder(FrameLayout container, Context context, String[] res, int[] fps, double duration, Dialog dialog, Runnable[] callbacks, androidx.camera.camera2.interop.ChoiceDispatcher exportAction) {
        this.container = container;
        this.context = context;
        this.resolutionSelection = res;
        this.fpsSelection = fps;
        this.durationSeconds = duration;
        this.dialog = dialog;
        this.callbacks = callbacks;
        this.exportAction = exportAction;
    }

    @Override
    public final void run() {
        // Clearing first keeps a second run from appending another panel below the first.
        container.removeAllViews();
        Runnable refreshPreview = callbacks[0];
        int dp24 = x_2.k(context, 24.0f);
        int dp12 = x_2.k(context, 12.0f);
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable sheetBg = androidx.activity.a_2.b(-1);
        sheetBg.setCornerRadius(x_2.k(context, 24.0f));
        sheet.setBackground(sheetBg);
        sheet.setPadding(dp24, dp24, dp24, dp24);
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView titleText = new TextView(context);
        titleText.setText("导出设置");
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(-14278613);
        header.addView(titleText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        ImageView closeBtn = new ImageView(context);
        closeBtn.setImageResource(R.drawable.ic_close);
        closeBtn.setColorFilter(-5988949);
        int iconSize = x_2.k(context, 20.0f);
        header.addView(closeBtn, new LinearLayout.LayoutParams(iconSize, iconSize));
        // The close icon only dismisses the dialog; the export action is not involved.
        closeBtn.setOnClickListener(new DismissClickListener(dialog, 0));
        sheet.addView(header, new LinearLayout.LayoutParams(-1, -2));
        TextView resLabel = new TextView(context);
        resLabel.setText("分辨率");
        resLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
        resLabel.setTypeface(Typeface.DEFAULT_BOLD);
        resLabel.setTextColor(-14278613);
        LinearLayout.LayoutParams resLabelLp = new LinearLayout.LayoutParams(-1, -2);
        resLabelLp.topMargin = dp12;
        resLabel.setLayoutParams(resLabelLp);
        sheet.addView(resLabel);
        // The search stops at the first label equal to the current selection. If none matches,
        // index 2 remains, so an unknown label such as "4K" highlights "1080P". The bound of 4
        // matches the four entries in ExportOptions.resolutions.
        String[] resOptions = ExportOptions.resolutions;
        String resSel = resolutionSelection[0];
        int resSelIdx = 2;
        for (int i = 0; i < 4; i++) {
            if (resOptions[i].equals(resSel)) {
                resSelIdx = i;
                break;
            }
        }
        // The resolution dispatcher is built with mode 8, the shared resolution array and the
        // refresh runnable; each option in the row gets a ClickListener holding this dispatcher
        // and its own index.
        androidx.camera.camera2.interop.ChoiceDispatcher resClick = new androidx.camera.camera2.interop.ChoiceDispatcher(8, resolutionSelection, refreshPreview);
        sheet.addView(ExportOptions.createOptionRow(context, resOptions, resSelIdx, resClick));
        TextView fpsLabel = new TextView(context);
        fpsLabel.setText("帧率");
        fpsLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
        fpsLabel.setTypeface(Typeface.DEFAULT_BOLD);
        fpsLabel.setTextColor(-14278613);
        LinearLayout.LayoutParams fpsLabelLp = new LinearLayout.LayoutParams(-1, -2);
        fpsLabelLp.topMargin = dp12;
        fpsLabel.setLayoutParams(fpsLabelLp);
        sheet.addView(fpsLabel);
        // Frame rates become labels such as "24" and "60". With no match, index 2 highlights 30,
        // but fpsSelection[0] itself is left unchanged, so a stored 50 still appears as 50fps in
        // the summary.
        String[] fpsOptions = new String[4];
        int fpsSelIdx = 2;
        for (int i = 0; i < 4; i++) {
            fpsOptions[i] = String.valueOf(ExportOptions.frameRates[i]);
            if (ExportOptions.frameRates[i] == fpsSelection[0]) {
                fpsSelIdx = i;
            }
        }
        // Built like the resolution dispatcher but with mode 9 and the frame-rate array.
        androidx.camera.camera2.interop.ChoiceDispatcher fpsClick = new androidx.camera.camera2.interop.ChoiceDispatcher(9, fpsSelection, refreshPreview);
        sheet.addView(ExportOptions.createOptionRow(context, fpsOptions, fpsSelIdx, fpsClick));
        LinearLayout summary = new LinearLayout(context);
        GradientDrawable summaryBg = androidx.activity.a_2.b(-264206);
        summaryBg.setCornerRadius(x_2.k(context, 12.0f));
        summary.setBackground(summaryBg);
        summary.setGravity(Gravity.CENTER);
        summary.setPadding(x_2.k(context, 12.0f), x_2.k(context, 12.0f), x_2.k(context, 12.0f), x_2.k(context, 12.0f));
        TextView summaryText = new TextView(context);
        // Locale.US keeps the %d frame rate in ASCII digits on any device locale; the text is
        // fixed here and changes only when run executes again.
        summaryText.setText(String.format(Locale.US, "预计时长 %s · %s · %dfps", com.bumptech.glide.c.formatDuration(durationSeconds), resolutionSelection[0], fpsSelection[0]));
        summaryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        summaryText.setTextColor(-9673360);
        summary.addView(summaryText);
        LinearLayout.LayoutParams summaryLp = new LinearLayout.LayoutParams(-1, -2);
        summaryLp.topMargin = dp12;
        summary.setLayoutParams(summaryLp);
        sheet.addView(summary);
        View exportBtn = com.bumptech.glide.d_2.createButton(context, "开始导出", true, false);
        LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(-1, x_2.k(context, 48.0f));
        btnLp.topMargin = x_2.k(context, 16.0f);
        exportBtn.setLayoutParams(btnLp);
        // Mode 1 listener gets the export action plus the two selection arrays themselves, not
        // copies of their current values.
        exportBtn.setOnClickListener(new DialogClickListener(1, exportAction, resolutionSelection, fpsSelection));
        sheet.addView(exportBtn);
        // The sheet spans the container's width and wraps its content in height.
        container.addView(sheet, new FrameLayout.LayoutParams(-1, -2));
    }
}
