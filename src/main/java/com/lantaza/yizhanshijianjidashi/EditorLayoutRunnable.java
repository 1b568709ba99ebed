/*
 * Performs editor work that depends on measured view sizes, chosen by an action code fixed at
 * construction; sizes read before layout are 0. Code 0 pads the captions container so text starts
 * 30% down the preview box and adds one bold, centred, shadowed TextView per caption. Code 1 sizes
 * the preview box to the project's ratio within the surrounding area. Any other code returns to
 * MainActivity with tab 2 and finishes the editor.
 */
package com.lantaza.yizhanshijianjidashi;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public final class EditorLayoutRunnable implements Runnable {
    public final int action;
    public final EditorActivity activity;

    public EditorLayoutRunnable(EditorActivity editorActivity, int i) {
        this.action = i;
        this.activity = editorActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        EditorActivity editorActivity = this.activity;
        switch (i) {
            case 0:
                int frameHeight = editorActivity.b.previewBox.getHeight();
                // With a preview box 1000 px high, the top padding is (int) (1000 × 0.3) = 300 px;
                // both sides use the same horizontal inset.
                editorActivity.b.textsWrap.setPadding(kotlinx.coroutines.x_2.k(editorActivity, 12.0f), (int) (frameHeight * 0.3f),
                        kotlinx.coroutines.x_2.k(editorActivity, 12.0f), 0);
                for (String caption : (ArrayList<String>) editorActivity.captions) {
                    TextView textView = new TextView(editorActivity);
                    textView.setText(caption);
                    textView.setTextSize(2, 18.0f);
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                    textView.setTextColor(-1);
                    textView.setGravity(Gravity.CENTER);
                    textView.setShadowLayer(4.0f, 0.0f, 2.0f, -1728053248);
                    editorActivity.b.textsWrap.addView(textView, new LinearLayout.LayoutParams(-1, -2));
                }
                return;
            case 1:
                // Fit the preview frame to the project's aspect ratio
                int layoutWidth = editorActivity.b.previewWrap.getWidth() - kotlinx.coroutines.x_2.k(editorActivity, 32.0f);
                int layoutHeight = editorActivity.b.previewWrap.getHeight() - kotlinx.coroutines.x_2.k(editorActivity, 16.0f);
                // The usable area is the wrapper minus horizontal and vertical insets; if either
                // comes out zero or negative, the box keeps its current size.
                if (layoutWidth > 0 && layoutHeight > 0) {
                    String str = editorActivity.ratio;
                    // 9:16 is the fallback when the ratio is null, has no colon, or has a part
                    // that is not a number.
                    float[] fArr = {9.0f, 16.0f};
                    try {
                        String[] split = str.split(":");
                        fArr = new float[]{Float.parseFloat(split[0]), Float.parseFloat(split[1])};
                    } catch (Exception ignored) {
                    }
                    float f = fArr[0] / fArr[1];
                    int frameWidth;
                    // Portrait ratios are capped at 64% of the width: 9:16 in 1000×1200 gives
                    // min(640, 675) = 640 wide and (int) (640 / 0.5625) = 1137 high. Square or
                    // landscape takes the full width unless height limits it: 16:9 in 1000×400
                    // gives min(1000, 711) = 711 wide and 399 high.
                    if (f < 1.0f) {
                        frameWidth = (int) Math.min(layoutWidth * 0.64f, layoutHeight * f);
                    } else {
                        frameWidth = Math.min(layoutWidth, (int) (layoutHeight * f));
                    }
                    int frameHeightFitted = (int) (frameWidth / f);
                    ViewGroup.LayoutParams layoutParams = editorActivity.b.previewBox.getLayoutParams();
                    layoutParams.width = frameWidth;
                    layoutParams.height = frameHeightFitted;
                    editorActivity.b.previewBox.setLayoutParams(layoutParams);
                    return;
                }
                return;
            default:
                Intent intent = new Intent(editorActivity, (Class<?>) MainActivity.class);
                // MainActivity receives tab 2 as an extra, and the editor finishes right after
                // starting it.
                intent.putExtra("tab", 2);
                intent.addFlags(603979776);
                editorActivity.startActivity(intent);
                editorActivity.finish();
                return;
        }
    }
}
