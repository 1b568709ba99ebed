/*
 * Click listener that dismisses a bottom sheet and then tells the editor callbacks which media
 * type was picked: "video" for mode 0 and "image" for any other mode.
 */
package app.dialog;

import android.view.View;

import com.lantaza.yizhanshijianjidashi.EditorCallbacks;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetChoiceListener implements View.OnClickListener {
    public final int mode;
    public final BottomSheetDialog sheet;
    public final EditorCallbacks target;

    public SheetChoiceListener(BottomSheetDialog sheet, EditorCallbacks callback, int mode) {
        this.mode = mode;
        this.sheet = sheet;
        this.target = callback;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // target must be non-null here, and the sheet is already dismissing when
                // onMediaType runs.
                sheet.dismiss();
                target.onMediaType("video");
                return;
            default:
                sheet.dismiss();
                target.onMediaType("image");
                return;
        }
    }
}
