/*
 * Click listener that dismisses a Material BottomSheetDialog when clicked.
 */
package app.dialog;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissSheetListener implements View.OnClickListener {
    public final int mode;
    public final BottomSheetDialog sheet;

    public DismissSheetListener(BottomSheetDialog sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        // Modes 0 through 3 and the default branch all call dismiss, so any mode value gives the
        // same result.
        switch (mode) {
            case 0:
                sheet.dismiss();
                return;
            case 1:
                sheet.dismiss();
                return;
            case 2:
                sheet.dismiss();
                return;
            case 3:
                sheet.dismiss();
                return;
            default:
                sheet.dismiss();
                return;
        }
    }
}
