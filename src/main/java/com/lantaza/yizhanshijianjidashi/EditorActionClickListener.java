/*
 * Routes editor button taps to EditorActivity by an integer action code fixed at construction, so
 * one class serves several buttons. Code 1 toggles video playback: it stops any running playback,
 * creates a TextureView inside the surface anchor on first use, swaps the preview image for it and
 * hands the clip to a VideoPreparer, either at once or when the surface becomes available. Code 6
 * exports directly when there are no clips and otherwise first shows a reward ad with a
 * RewardCallback bound to the activity. Any code outside 0 to 6 falls back to the import sheet,
 * like code 0.
 */
package com.lantaza.yizhanshijianjidashi;

import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import app.export.ClipTimeline;

import com.xiaozhou.gremorelib.outmanager.OutRewardAdProcessor;

public final class EditorActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; codes 0 through 6 have their own cases, and any other value
     * behaves like 0.
     */
    public final int action;
    public final EditorActivity activity;

    public EditorActionClickListener(EditorActivity editorActivity, int i) {
        this.action = i;
        this.activity = editorActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        EditorActivity editorActivity = this.activity;
        switch (i) {
            case 0:
                editorActivity.showImportSheet();
                return;
            case 1:
                // Play/pause toggle for the selected video clip
                if (editorActivity.playing) {
                    editorActivity.stopPlayback();
                } else {
                    ClipTimeline selected = editorActivity.getCurrentClip();
                    // Only a selected clip of type "video" with a non-empty uri starts playback;
                    // for images or missing uris the tap does nothing.
                    if ("video".equals(selected.clip.type) && !TextUtils.isEmpty(selected.clip.uri)) {
                        // stopPlayback runs here even though playing is false, so a new start
                        // always begins from a stopped state.
                        editorActivity.stopPlayback();
                        if (editorActivity.textureView == null) {
                            // The TextureView is created once and kept on the activity, so later
                            // taps reuse it; the -1 layout params make it fill the anchor in both
                            // directions.
                            TextureView textureView = editorActivity.textureView = new TextureView(editorActivity);
                            editorActivity.b.surfaceAnchor.addView(textureView, new FrameLayout.LayoutParams(-1, -1));
                        }
                        editorActivity.textureView.setVisibility(View.VISIBLE);
                        editorActivity.b.ivPreview.setVisibility(View.INVISIBLE);
                        editorActivity.b.ivPlayIcon.setImageResource(R.drawable.ic_pause);
                        VideoPreparer starter = new VideoPreparer(editorActivity, selected);
                        // A TextureView's SurfaceTexture stays null until the view is attached and
                        // laid out, so on the first tap the starter is handed to a listener; on
                        // later taps the existing surface is used directly.
                        SurfaceTexture surfaceTexture = editorActivity.textureView.getSurfaceTexture();
                        if (surfaceTexture != null) {
                            starter.accept(surfaceTexture);
                        } else {
                            editorActivity.textureView.setSurfaceTextureListener(new SurfaceTextureListenerAdapter(starter));
                        }
                    }
                }
                return;
            case 2:
                editorActivity.deleteSelectedClip();
                return;
            case 3:
                editorActivity.deleteSelectedClip();
                return;
            case 4:
                editorActivity.finish();
                return;
            case 5:
                // The EditorCallbacks code 5 receives the entered text; because 5 is not 4, its
                // onText renames the project.
                kotlinx.coroutines.x_2.showTextInputDialog(editorActivity, editorActivity.project.name, "请输入项目名称", new EditorCallbacks(editorActivity, 5));
                return;
            case 6:
                // An empty clip list skips the ad and exports straight away; with one or more
                // clips the ad is shown first under the "export" placement.
                if (editorActivity.clips.isEmpty()) {
                    editorActivity.startExport();
                } else {
                    OutRewardAdProcessor.showRewardAd(editorActivity, "export", new RewardCallback(editorActivity));
                }
                return;
            default:
                editorActivity.showImportSheet();
                return;
        }
    }
}
