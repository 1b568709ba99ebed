/*
 * Handles clicks on the editor's tool buttons and clip entries, with each listener instance fixed
 * at construction to one mode and index. In mode 0 the index picks one of twelve tool actions.
 * Most of them act on the activity's selected clip and quietly do nothing when no clip is
 * selected. Any other mode treats the index as a clip position: it selects that clip and redraws
 * the timeline, preview and tool states. Several tools build a bottom sheet in code and hand its
 * live controls to listener objects that apply the result through ClipActionHandler or
 * EditorCallbacks, while toggles and the split change the model, then call saveProject and refresh
 * the views.
 */
package com.lantaza.yizhanshijianjidashi;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.a_2;

import app.dialog.ActionTextWatcher;
import app.dialog.DismissSheetListener;
import app.dialog.OptionItem;
import app.dialog.SeekBarListener;
import app.dialog.TextEffectRunnable;
import app.dialog.TrimRangeUpdater;
import app.dialog.TrimTouchListener;
import app.export.ArticleListCallback;
import app.export.ClipTimeline;
import app.export.MediaHelper;
import app.export.NetUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import java.io.File;

import com.bumptech.glide.d_2;
import com.lantaza.yizhanshijianjidashi.data.model.Clip;
import com.lantaza.yizhanshijianjidashi.data.model.CropRect;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;

import kotlinx.coroutines.x_2;

import java.util.ArrayList;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One listener type serves both the tool bar and the clip list, so a click's meaning depends only
 * on the two ints captured in the constructor and on the activity's state at click time.
 */
public final class EditorMenuListener implements View.OnClickListener {
    /**
     * Zero selects the tool-action branch; every other value, whatever it is, takes the
     * clip-selection branch.
     */
    public final int mode;
    /**
     * The activity owns all the state read and changed here (clips, selectedIndex, ratio,
     * watermark), and it is also the Context for every view and dialog built below.
     */
    public final EditorActivity activity;
    /**
     * In mode 0 this is a tool number from 0 to 11; otherwise it is written to selectedIndex as a
     * clip position, with no bounds check here.
     */
    public final int index;

    /**
     * Nothing is validated or computed at construction; the same instance can be clicked
     * repeatedly and re-reads the selected clip on each click.
     */
    public EditorMenuListener(EditorActivity editorActivity, int index, int mode) {
        this.mode = mode;
        this.activity = editorActivity;
        this.index = index;
    }

    /**
     * Dispatches on mode first, then on index; each branch builds its own UI or changes state and
     * returns, and an index with no matching case does nothing.
     */
    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        int index = this.index;
        EditorActivity editorActivity = this.activity;
        switch (mode) {
            case 0:
                String[] toolLabels = EditorActivity.TOOL_LABELS;
                switch (index) {
                    // Trim sheet: a strip showing the clip with two draggable handles over it, a
                    // range label, and a confirm button that passes the chosen range to the clip
                    // handler.
                    case 0:
                        ClipTimeline selectedClip = editorActivity.getSelectedClip();
                        if (selectedClip != null) {
                            // The handler is bound to the clip selected at this moment, so
                            // confirming later still applies to that clip even if the selection
                            // changes while the sheet is open.
                            ClipActionHandler clipActionHandler = new ClipActionHandler(editorActivity, selectedClip);
                            Clip clip = selectedClip.clip;
                            // Duration is narrowed to float only for the minimum-length
                            // calculation and for TrimRangeUpdater, which receives it with the
                            // range.
                            float duration = (float) clip.duration;
                            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(editorActivity);
                            // The sheet body is a vertical stack: a rounded grab bar, a title row
                            // with a close icon, the trim strip, the range label and the confirm
                            // button, added in that order.
                            LinearLayout linearLayout = new LinearLayout(editorActivity);
                            linearLayout.setOrientation(1);
                            linearLayout.setBackgroundResource(R.drawable.bg_sheet);
                            linearLayout.setPadding(0, x_2.k(editorActivity, 8.0f), 0, x_2.k(editorActivity, 24.0f));
                            View view2 = new View(editorActivity);
                            GradientDrawable createColorDrawable = a_2.b(-1910579);
                            createColorDrawable.setCornerRadius((float) x_2.k(editorActivity, 999.0f));
                            view2.setBackground(createColorDrawable);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(x_2.k(editorActivity, 40.0f), x_2.k(editorActivity, 6.0f));
                            layoutParams.gravity = 1;
                            layoutParams.topMargin = x_2.k(editorActivity, 4.0f);
                            linearLayout.addView(view2, layoutParams);
                            int dpToPx = x_2.k(editorActivity, 24.0f);
                            LinearLayout linearLayout2 = new LinearLayout(editorActivity);
                            linearLayout2.setOrientation(0);
                            linearLayout2.setGravity(16);
                            linearLayout2.setPadding(dpToPx, x_2.k(editorActivity, 12.0f), dpToPx, x_2.k(editorActivity, 12.0f));
                            TextView textView = new TextView(editorActivity);
                            textView.setText("\u622a\u53d6\u7247\u6bb5");
                            textView.setTextSize(2, 16.0f);
                            textView.setTypeface(Typeface.DEFAULT_BOLD);
                            textView.setTextColor(-14278613);
                            linearLayout2.addView(textView, new LinearLayout.LayoutParams(0, -2, 1.0f));
                            ImageView imageView = new ImageView(editorActivity);
                            imageView.setImageResource(R.drawable.ic_close);
                            imageView.setColorFilter(-5988949);
                            int dpToPx2 = x_2.k(editorActivity, 20.0f);
                            linearLayout2.addView(imageView, new LinearLayout.LayoutParams(dpToPx2, dpToPx2));
                            // The close icon dismisses only this sheet; nothing is applied to the
                            // clip unless the confirm button is used.
                            imageView.setOnClickListener(new DismissSheetListener(bottomSheetDialog, 4));
                            linearLayout.addView(linearLayout2);
                            FrameLayout frameLayout = new FrameLayout(editorActivity);
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);
                            // An unparseable or missing clip color throws inside Color.parseColor,
                            // and the catch swaps in a fixed start color so the gradient is still
                            // drawn.
                            try {
                                gradientDrawable.setColors(new int[]{Color.parseColor(clip.color), -15462375});
                            } catch (Exception unused) {
                                gradientDrawable.setColors(new int[]{-38331, -15462375});
                            }
                            gradientDrawable.setCornerRadius((float) x_2.k(editorActivity, 12.0f));
                            frameLayout.setBackground(gradientDrawable);
                            // Clipping to the outline keeps the thumbnail and overlays inside the
                            // rounded corners of the gradient background.
                            frameLayout.setClipToOutline(true);
                            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, x_2.k(editorActivity, 56.0f));
                            layoutParams2.leftMargin = dpToPx;
                            layoutParams2.rightMargin = dpToPx;
                            layoutParams2.bottomMargin = x_2.k(editorActivity, 12.0f);
                            frameLayout.setLayoutParams(layoutParams2);
                            linearLayout.addView(frameLayout);
                            // A thumbnail is drawn only when the clip has a media uri; with no uri
                            // the strip shows just the gradient.
                            if (!TextUtils.isEmpty(clip.uri)) {
                                ImageView imageView2 = new ImageView(editorActivity);
                                imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                imageView2.setAlpha(0.55f);
                                frameLayout.addView(imageView2, new FrameLayout.LayoutParams(-1, -1));
                                // A value starting with "/" is loaded as a local file path; any
                                // other string is parsed as a Uri, so both plain paths and
                                // scheme-prefixed uris work.
                                RequestBuilder<android.graphics.drawable.Drawable> imageRequest = Glide.with(editorActivity).load(clip.uri.startsWith("/") ? new File(clip.uri) : Uri.parse(clip.uri));
                                imageRequest.apply(RequestOptions.centerCropTransform()).into(imageView2);
                            }
                            // These two translucent overlays and the lines and handles below start
                            // with zero or fixed widths; their placement is left to
                            // TrimRangeUpdater, which is given every one of them.
                            View view3 = new View(editorActivity);
                            view3.setBackgroundColor(-1943658453);
                            frameLayout.addView(view3, new FrameLayout.LayoutParams(0, -1));
                            View view4 = new View(editorActivity);
                            view4.setBackgroundColor(-1943658453);
                            frameLayout.addView(view4, new FrameLayout.LayoutParams(0, -1));
                            int dpToPx3 = x_2.k(editorActivity, 2.0f);
                            int dpToPx4 = x_2.k(editorActivity, 12.0f);
                            View view5 = new View(editorActivity);
                            view5.setBackgroundColor(-38331);
                            View view6 = new View(editorActivity);
                            view6.setBackgroundColor(-38331);
                            View createDividerView = x_2.createTrimHandle(editorActivity);
                            View createDividerView2 = x_2.createTrimHandle(editorActivity);
                            // Children added later draw on top, so the order is thumbnail, then
                            // overlays, then edge lines, then handles, which keeps the handles
                            // above everything else.
                            frameLayout.addView(view5, new FrameLayout.LayoutParams(dpToPx3, -1));
                            frameLayout.addView(view6, new FrameLayout.LayoutParams(dpToPx3, -1));
                            frameLayout.addView(createDividerView, new FrameLayout.LayoutParams(dpToPx4, -1));
                            frameLayout.addView(createDividerView2, new FrameLayout.LayoutParams(dpToPx4, -1));
                            // The range holds fractions of the clip length, not seconds; an
                            // untrimmed clip starts as the full span 0 to 1.
                            float[] range = selectedClip.trimEnabled ? new float[]{selectedClip.trimStart, selectedClip.trimEnd} : new float[]{0.0f, 1.0f};
                            // Minimum span is half a second expressed as a fraction, clamped to
                            // 0.05 to 0.5: duration 4 gives 0.125, 20 gives 0.025 raised to 0.05,
                            // 0.5 gives 1.0 cut to 0.5, and zero or negative duration gives 0.05.
                            float min = Math.min(Math.max(0.05f, duration > 0.0f ? 0.5f / duration : 0.05f), 0.5f);
                            TextView textView2 = new TextView(editorActivity);
                            textView2.setTextSize(2, 13.0f);
                            textView2.setTextColor(-9673360);
                            textView2.setGravity(Gravity.CENTER);
                            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2);
                            layoutParams3.bottomMargin = x_2.k(editorActivity, 16.0f);
                            textView2.setLayoutParams(layoutParams3);
                            linearLayout.addView(textView2);
                            // The updater gets the same range array and all the views that depend
                            // on it, so a single run can lay out overlays, lines, handles and
                            // label from the current range values.
                            TrimRangeUpdater trimRangeUpdater = new TrimRangeUpdater(frameLayout, duration, range, min, view3, view4, view5, dpToPx3, view6, createDividerView, dpToPx4, createDividerView2, textView2);
                            // One-element arrays act as mutable holders that the touch listener
                            // can read and write across separate touch events while they stay
                            // shared with this scope.
                            int[] dragMode = {0};
                            float[] dragStartX = {0.0f};
                            float[] dragStartFrom = {0.0f};
                            float[] dragStartTo = {0.0f};
                            // The touch listener receives the same range array as the updater and
                            // the confirm button, plus the minimum span and the updater itself.
                            frameLayout.setOnTouchListener(new TrimTouchListener(frameLayout, range, dpToPx4, editorActivity, dragMode, dragStartX, dragStartFrom, dragStartTo, min, trimRangeUpdater));
                            // Posting defers the first layout pass to the UI thread's queue, so it
                            // runs after this method has set the content and shown the sheet
                            // rather than during construction.
                            frameLayout.post(trimRangeUpdater);
                            View createButton = d_2.createButton(editorActivity, "\u786e\u8ba4\u622a\u53d6", true, false);
                            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1, x_2.k(editorActivity, 48.0f));
                            layoutParams4.leftMargin = dpToPx;
                            layoutParams4.rightMargin = dpToPx;
                            createButton.setLayoutParams(layoutParams4);
                            // The confirm listener holds the range array itself, not a copy, so it
                            // sees whatever values the array holds at the moment of the tap.
                            createButton.setOnClickListener(new DialogClickListener(bottomSheetDialog, clipActionHandler, range, 6));
                            linearLayout.addView(createButton);
                            bottomSheetDialog.setContentView(linearLayout);
                            bottomSheetDialog.show();
                            break;
                        }
                        break;
                    // Split: cuts the selected clip's visible span at its midpoint into two
                    // timeline entries that share the same media.
                    case 1:
                        ClipTimeline selectedClip2 = editorActivity.getSelectedClip();
                        if (selectedClip2 != null) {
                            Clip clip2 = selectedClip2.clip;
                            // Clips shorter than two seconds are rejected with a toast and left
                            // unchanged.
                            if (clip2.duration < 2.0d) {
                                d_2.D(editorActivity, "\u7247\u6bb5\u592a\u77ed\uff0c\u65e0\u6cd5\u5206\u5272");
                                break;
                            } else {
                                // An untrimmed clip counts as the full span, so the split point is
                                // computed the same way with or without trimming.
                                float start = selectedClip2.trimEnabled ? selectedClip2.trimStart : 0.0f;
                                float end = selectedClip2.trimEnabled ? selectedClip2.trimEnd : 1.0f;
                                // Example: untrimmed gives 0 to 1 with middle 0.5; a trim of 0.2
                                // to 0.8 also gives middle 0.5, so the halves are 0.2 to 0.5 and
                                // 0.5 to 0.8.
                                float middle = (start + end) / 2.0f;
                                // The second half is a new Clip carrying the original's full
                                // duration and media; only the trim fractions set further down
                                // make it cover the later part.
                                Clip clip3 = new Clip();
                                clip3.id = EditorActivity.generateId();
                                clip3.type = clip2.type;
                                clip3.name = a_2.q(new StringBuilder(), clip2.name, " (2)");
                                clip3.duration = clip2.duration;
                                clip3.color = clip2.color;
                                clip3.uri = clip2.uri;
                                clip3.cropMode = clip2.cropMode;
                                CropRect cropRect = clip2.crop;
                                // The crop is copied field by field into a new CropRect, so later
                                // edits to one half's crop do not change the other half.
                                if (cropRect != null) {
                                    CropRect cropRect2 = new CropRect();
                                    clip3.crop = cropRect2;
                                    CropRect cropRect3 = clip2.crop;
                                    cropRect2.x = cropRect3.x;
                                    cropRect2.y = cropRect3.y;
                                    cropRect2.w = cropRect3.w;
                                    cropRect2.h = cropRect3.h;
                                }
                                // Playback settings are copied so both halves play the same way
                                // until edited separately.
                                ClipTimeline clipTimeline = new ClipTimeline(clip3);
                                clipTimeline.speed = selectedClip2.speed;
                                clipTimeline.volume = selectedClip2.volume;
                                clipTimeline.muted = selectedClip2.muted;
                                clipTimeline.reversed = selectedClip2.reversed;
                                clipTimeline.looped = selectedClip2.looped;
                                // The new entry takes the upper half of the span, from the
                                // midpoint to the old end.
                                clipTimeline.trimEnabled = true;
                                clipTimeline.trimStart = middle;
                                clipTimeline.trimEnd = end;
                                // The original is narrowed to the lower half in place; trim is
                                // forced on even if it was off, because the span no longer covers
                                // the whole clip.
                                selectedClip2.trimEnabled = true;
                                selectedClip2.trimEnd = middle;
                                // Inserting right after the selected position keeps the halves
                                // adjacent and in order; selectedIndex is not changed, so the
                                // first half stays selected.
                                editorActivity.clips.add(editorActivity.selectedIndex + 1, clipTimeline);
                                // The project is saved before the full refresh, so the redraw and
                                // the stored project reflect the same split.
                                editorActivity.saveProject();
                                editorActivity.refreshAll();
                                d_2.D(editorActivity, "\u5df2\u5206\u5272\u4e3a\u4e24\u6bb5");
                                break;
                            }
                        }
                        break;
                    // Speed picker: a list sheet built from the speed table, with the clip handler
                    // receiving the chosen option.
                    case 2:
                        ClipTimeline selectedClip3 = editorActivity.getSelectedClip();
                        if (selectedClip3 != null) {
                            ArrayList arrayList = new ArrayList();
                            String[][] speedOptions = EditorActivity.SPEED_OPTIONS;
                            // The loop reads exactly six rows, so SPEED_OPTIONS must hold at least
                            // six entries, and any row past the sixth is not offered.
                            for (int optionIndex = 0; optionIndex < 6; optionIndex++) {
                                String[] option = speedOptions[optionIndex];
                                // Each row supplies two strings in swapped order to the option
                                // item; no third value is given.
                                arrayList.add(new OptionItem(option[1], option[0], null));
                            }
                            // The current choice is matched as MediaHelper.formatFloat's form of
                            // speed, so option values must be written in that same form.
                            d_2.showBottomSheetList(editorActivity, "\u53d8\u901f", arrayList, MediaHelper.formatFloat(selectedClip3.speed), new ClipActionHandler(editorActivity, selectedClip3));
                            break;
                        }
                        break;
                    // Media processing for the selected clip, which requires a media uri and shows
                    // a toast when there is none.
                    case 3:
                        ClipTimeline selectedClip4 = editorActivity.getSelectedClip();
                        if (selectedClip4 != null) {
                            if (TextUtils.isEmpty(selectedClip4.clip.uri)) {
                                d_2.D(editorActivity, "\u8be5\u7247\u6bb5\u6ca1\u6709\u5a92\u4f53\u6587\u4ef6");
                                break;
                            } else {
                                // The dispatcher is built with the activity, the clip and a fixed
                                // tag, and it serves either as the direct action or as the
                                // completion step passed to the thread job.
                                androidx.camera.core.impl.utils.ArgumentTaskDispatcher taggedRunnable = new androidx.camera.core.impl.utils.ArgumentTaskDispatcher(12, editorActivity, selectedClip4);
                                // Only when both rotation and filterIndex are above zero does the
                                // work run immediately on the click thread; in every other case a
                                // new thread runs the media job with this dispatcher.
                                if (selectedClip4.rotation > 0 && selectedClip4.filterIndex > 0) {
                                    taggedRunnable.run();
                                    break;
                                } else {
                                    new Thread(new androidx.camera.core.processing.MediaJobDispatcher(editorActivity, selectedClip4, taggedRunnable)).start();
                                    break;
                                }
                            }
                        }
                        break;
                    // Reverse toggle: flips the flag, persists it, then refreshes the preview and
                    // tool states so the tool button shows the new state; the toast text depends
                    // on the flag's new value.
                    case 4:
                        ClipTimeline selectedClip5 = editorActivity.getSelectedClip();
                        if (selectedClip5 != null) {
                            selectedClip5.reversed = !selectedClip5.reversed;
                            editorActivity.saveProject();
                            editorActivity.updatePreview();
                            editorActivity.updateToolStates();
                            d_2.D(editorActivity, selectedClip5.reversed ? "\u5df2\u5f00\u542f\u5012\u653e" : "\u5df2\u53d6\u6d88\u5012\u653e");
                            break;
                        }
                        break;
                    // Volume sheet: a large percentage label, a seek bar and a confirm button,
                    // with the same grab bar and title row as the other sheets.
                    case 5:
                        ClipTimeline selectedClip6 = editorActivity.getSelectedClip();
                        if (selectedClip6 != null) {
                            int volume = selectedClip6.volume;
                            ClipActionHandler clipActionHandler2 = new ClipActionHandler(editorActivity, selectedClip6);
                            BottomSheetDialog bottomSheetDialog2 = new BottomSheetDialog(editorActivity);
                            LinearLayout linearLayout3 = new LinearLayout(editorActivity);
                            linearLayout3.setOrientation(1);
                            linearLayout3.setBackgroundResource(R.drawable.bg_sheet);
                            linearLayout3.setPadding(0, x_2.k(editorActivity, 8.0f), 0, x_2.k(editorActivity, 24.0f));
                            View view7 = new View(editorActivity);
                            GradientDrawable createColorDrawable2 = a_2.b(-1910579);
                            createColorDrawable2.setCornerRadius((float) x_2.k(editorActivity, 999.0f));
                            view7.setBackground(createColorDrawable2);
                            LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(x_2.k(editorActivity, 40.0f), x_2.k(editorActivity, 6.0f));
                            layoutParams5.gravity = 1;
                            layoutParams5.topMargin = x_2.k(editorActivity, 4.0f);
                            linearLayout3.addView(view7, layoutParams5);
                            int dpToPx5 = x_2.k(editorActivity, 24.0f);
                            LinearLayout linearLayout4 = new LinearLayout(editorActivity);
                            linearLayout4.setOrientation(0);
                            linearLayout4.setGravity(16);
                            linearLayout4.setPadding(dpToPx5, x_2.k(editorActivity, 12.0f), dpToPx5, x_2.k(editorActivity, 12.0f));
                            TextView textView3 = new TextView(editorActivity);
                            textView3.setText("\u97f3\u91cf");
                            textView3.setTextSize(2, 16.0f);
                            textView3.setTypeface(Typeface.DEFAULT_BOLD);
                            textView3.setTextColor(-14278613);
                            linearLayout4.addView(textView3, new LinearLayout.LayoutParams(0, -2, 1.0f));
                            ImageView imageView3 = new ImageView(editorActivity);
                            imageView3.setImageResource(R.drawable.ic_close);
                            imageView3.setColorFilter(-5988949);
                            int dpToPx6 = x_2.k(editorActivity, 20.0f);
                            linearLayout4.addView(imageView3, new LinearLayout.LayoutParams(dpToPx6, dpToPx6));
                            imageView3.setOnClickListener(new DismissSheetListener(bottomSheetDialog2, 2));
                            linearLayout3.addView(linearLayout4);
                            TextView textView4 = new TextView(editorActivity);
                            // The label starts from the stored volume, e.g. 100 shows "100%".
                            textView4.setText(volume + "%");
                            textView4.setTextSize(2, 32.0f);
                            textView4.setTypeface(Typeface.DEFAULT_BOLD);
                            textView4.setGravity(Gravity.CENTER);
                            LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(-1, -2);
                            layoutParams6.bottomMargin = x_2.k(editorActivity, 16.0f);
                            textView4.setLayoutParams(layoutParams6);
                            textView4.post(new TextEffectRunnable(textView4, 0));
                            linearLayout3.addView(textView4);
                            SeekBar seekBar = new SeekBar(editorActivity);
                            // The bar runs from 0 to 200, so a stored 100 sits at the midpoint;
                            // SeekBar clamps any stored value above 200 down to the maximum.
                            seekBar.setMax(200);
                            seekBar.setProgress(volume);
                            seekBar.setProgressTintList(ColorStateList.valueOf(-38331));
                            seekBar.setThumbTintList(ColorStateList.valueOf(-38331));
                            LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(-1, -2);
                            layoutParams7.leftMargin = dpToPx5;
                            layoutParams7.rightMargin = dpToPx5;
                            layoutParams7.bottomMargin = x_2.k(editorActivity, 20.0f);
                            seekBar.setLayoutParams(layoutParams7);
                            // The label listener receives the label and the "%" suffix, so
                            // dragging can rewrite the text without any state held here.
                            seekBar.setOnSeekBarChangeListener(new SeekBarListener(textView4, "%", 0));
                            linearLayout3.addView(seekBar);
                            View createButton2 = d_2.createButton(editorActivity, "\u786e\u5b9a", true, false);
                            LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(-1, x_2.k(editorActivity, 48.0f));
                            layoutParams8.leftMargin = dpToPx5;
                            layoutParams8.rightMargin = dpToPx5;
                            createButton2.setLayoutParams(layoutParams8);
                            // The seek bar object itself is passed, so the value applied to the
                            // clip is read from the bar when confirm is tapped, not when the sheet
                            // opened.
                            createButton2.setOnClickListener(new DialogClickListener(bottomSheetDialog2, clipActionHandler2, seekBar, 4));
                            linearLayout3.addView(createButton2);
                            bottomSheetDialog2.setContentView(linearLayout3);
                            bottomSheetDialog2.show();
                            break;
                        }
                        break;
                    // Text overlay sheet: a single-line input and an add button that hands the
                    // typed text to an activity callback; it does not depend on a selected clip.
                    case 6:
                        EditorCallbacks actionCallback = new EditorCallbacks(editorActivity, 4);
                        BottomSheetDialog bottomSheetDialog3 = new BottomSheetDialog(editorActivity);
                        LinearLayout linearLayout5 = new LinearLayout(editorActivity);
                        linearLayout5.setOrientation(1);
                        linearLayout5.setBackgroundResource(R.drawable.bg_sheet);
                        linearLayout5.setPadding(0, x_2.k(editorActivity, 8.0f), 0, x_2.k(editorActivity, 24.0f));
                        View view8 = new View(editorActivity);
                        GradientDrawable createColorDrawable3 = a_2.b(-1910579);
                        createColorDrawable3.setCornerRadius((float) x_2.k(editorActivity, 999.0f));
                        view8.setBackground(createColorDrawable3);
                        LinearLayout.LayoutParams layoutParams9 = new LinearLayout.LayoutParams(x_2.k(editorActivity, 40.0f), x_2.k(editorActivity, 6.0f));
                        layoutParams9.gravity = 1;
                        layoutParams9.topMargin = x_2.k(editorActivity, 4.0f);
                        linearLayout5.addView(view8, layoutParams9);
                        int dpToPx7 = x_2.k(editorActivity, 24.0f);
                        LinearLayout linearLayout6 = new LinearLayout(editorActivity);
                        linearLayout6.setOrientation(0);
                        linearLayout6.setGravity(16);
                        linearLayout6.setPadding(dpToPx7, x_2.k(editorActivity, 12.0f), dpToPx7, x_2.k(editorActivity, 12.0f));
                        TextView textView5 = new TextView(editorActivity);
                        textView5.setText("\u6dfb\u52a0\u6587\u5b57");
                        textView5.setTextSize(2, 16.0f);
                        textView5.setTypeface(Typeface.DEFAULT_BOLD);
                        textView5.setTextColor(-14278613);
                        linearLayout6.addView(textView5, new LinearLayout.LayoutParams(0, -2, 1.0f));
                        ImageView imageView4 = new ImageView(editorActivity);
                        imageView4.setImageResource(R.drawable.ic_close);
                        imageView4.setColorFilter(-5988949);
                        int dpToPx8 = x_2.k(editorActivity, 20.0f);
                        linearLayout6.addView(imageView4, new LinearLayout.LayoutParams(dpToPx8, dpToPx8));
                        imageView4.setOnClickListener(new DismissSheetListener(bottomSheetDialog3, 3));
                        linearLayout5.addView(linearLayout6);
                        EditText editText = new EditText(editorActivity);
                        editText.setHint("\u8f93\u5165\u8981\u663e\u793a\u7684\u6587\u5b57");
                        editText.setTextSize(2, 14.0f);
                        editText.setTextColor(-14278613);
                        editText.setHintTextColor(-5988949);
                        editText.setBackgroundResource(R.drawable.bg_input);
                        editText.setPadding(x_2.k(editorActivity, 16.0f), 0, x_2.k(editorActivity, 16.0f), 0);
                        editText.setSingleLine(true);
                        LinearLayout.LayoutParams layoutParams10 = new LinearLayout.LayoutParams(-1, x_2.k(editorActivity, 48.0f));
                        layoutParams10.leftMargin = dpToPx7;
                        layoutParams10.rightMargin = dpToPx7;
                        layoutParams10.bottomMargin = x_2.k(editorActivity, 16.0f);
                        editText.setLayoutParams(layoutParams10);
                        linearLayout5.addView(editText);
                        View createButton3 = d_2.createButton(editorActivity, "\u6dfb\u52a0\u5230\u753b\u9762", true, false);
                        LinearLayout.LayoutParams layoutParams11 = new LinearLayout.LayoutParams(-1, x_2.k(editorActivity, 48.0f));
                        layoutParams11.leftMargin = dpToPx7;
                        layoutParams11.rightMargin = dpToPx7;
                        createButton3.setLayoutParams(layoutParams11);
                        // The add button starts dimmed at 0.4 alpha, and the text watcher below
                        // receives the button so it can respond as input changes.
                        createButton3.setAlpha(0.4f);
                        editText.addTextChangedListener(new ActionTextWatcher(1, createButton3));
                        // The click listener holds the EditText, not its text, so it gets whatever
                        // was typed when the button is tapped.
                        createButton3.setOnClickListener(new DialogClickListener(editText, bottomSheetDialog3, actionCallback));
                        linearLayout5.addView(createButton3);
                        bottomSheetDialog3.setContentView(linearLayout5);
                        bottomSheetDialog3.show();
                        break;
                    // Aspect ratio picker: each option's value and label are the same ratio
                    // string, with a usage hint as the third argument.
                    case 7:
                        ArrayList arrayList2 = new ArrayList();
                        arrayList2.add(new OptionItem("9:16", "9:16", "\u6296\u97f3 / \u5feb\u624b"));
                        arrayList2.add(new OptionItem("16:9", "16:9", "\u6a2a\u5c4f\u89c6\u9891"));
                        arrayList2.add(new OptionItem("1:1", "1:1", "\u670b\u53cb\u5708 / \u5934\u50cf"));
                        arrayList2.add(new OptionItem("4:3", "4:3", "\u6807\u51c6"));
                        arrayList2.add(new OptionItem("3:4", "3:4", "\u7ad6\u7248"));
                        // The activity's current ratio string is passed as the current choice, so
                        // it must use the same form as the option values, such as "9:16".
                        d_2.showBottomSheetList(editorActivity, "\u753b\u9762\u6bd4\u4f8b", arrayList2, editorActivity.ratio, new EditorCallbacks(editorActivity, 3));
                        break;
                    // Audio extraction for the selected clip runs on a named background thread,
                    // keeping the click handler from blocking the UI.
                    case 8:
                        ClipTimeline selectedClip7 = editorActivity.getSelectedClip();
                        if (selectedClip7 != null) {
                            MediaHelper mediaHelper = new MediaHelper(editorActivity);
                            ClipActionHandler clipActionHandler3 = new ClipActionHandler(editorActivity, selectedClip7);
                            new Thread(new androidx.camera.core.processing.MediaJobDispatcher(7, mediaHelper, clipActionHandler3, selectedClip7), "audio-extract").start();
                            break;
                        }
                        break;
                    // Audio removal asks for confirmation first; the clip handler bound to the
                    // selected clip is passed as the dialog's action.
                    case 9:
                        ClipTimeline selectedClip8 = editorActivity.getSelectedClip();
                        if (selectedClip8 != null) {
                            d_2.showConfirmDialog(editorActivity, "\u79fb\u9664\u97f3\u9891", "\u786e\u5b9a\u79fb\u9664\u9009\u4e2d\u7247\u6bb5\u7684\u539f\u58f0\u5417\uff1f", "\u79fb\u9664", true, new ClipActionHandler(editorActivity, selectedClip8));
                            break;
                        }
                        break;
                    // Loads the online music list: a toast is shown first, then an asynchronous
                    // POST is sent whose callback wraps a RewardCallback for the activity.
                    case 10:
                        d_2.D(editorActivity, "\u6b63\u5728\u52a0\u8f7d\u5728\u7ebf\u66f2\u5e93\u2026");
                        RewardCallback musicListLoader = new RewardCallback(editorActivity);
                        OkHttpClient okHttpClient = NetUtil.httpClient;
                        // The token is a ten-digit random number, from 1000000000 up to
                        // 9999999999, followed directly by the current Unix time in seconds with
                        // no separator.
                        String token = "" + ((long) (new Random().nextDouble() * 9.0E9d) + 1000000000L) + (System.currentTimeMillis() / 1000);
                        // The JSON body carries a single property, the application package name.
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("packageName", "com.lantaza.yizhanshijianjidashi");
                        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json; charset=utf-8"));
                        Request.Builder builder = new Request.Builder();
                        builder.url("https://api.example/images/getMusicList?token=".concat(token));
                        builder.post(requestBody);
                        // enqueue returns at once; OkHttp delivers the response or failure to the
                        // callback on its own worker thread, not on the UI thread.
                        NetUtil.httpClient.newCall(builder.build()).enqueue(new ArticleListCallback(musicListLoader));
                        break;
                    // Watermark toggle on the project as a whole, not a clip: flips the flag,
                    // saves, refreshes preview and tool states, then shows a toast that depends on
                    // the new value.
                    case 11:
                        editorActivity.watermark = !editorActivity.watermark;
                        editorActivity.saveProject();
                        editorActivity.updatePreview();
                        editorActivity.updateToolStates();
                        d_2.D(editorActivity, editorActivity.watermark ? "\u5df2\u6dfb\u52a0\u6c34\u5370" : "\u5df2\u79fb\u9664\u6c34\u5370");
                        break;
                }
                // Tool indexes with no case, and selected-clip tools run with nothing selected,
                // reach this return having changed nothing.
                return;
            // Clip selection: playback is stopped before the timeline is rebuilt, so the preview
            // is redrawn for the newly selected clip rather than continuing from the old one.
            default:
                editorActivity.selectedIndex = index;
                editorActivity.stopPlayback();
                editorActivity.rebuildTimeline();
                editorActivity.updatePreview();
                editorActivity.updateToolStates();
                return;
        }
    }
}
