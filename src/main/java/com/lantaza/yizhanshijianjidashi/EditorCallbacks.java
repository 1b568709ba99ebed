/*
 * Handles results returned to the editor by dialogs, permission requests and the media picker,
 * using the same integer code scheme as the click listener. onChoice with code 2 deletes the
 * selected clip after confirmation; any other code treats the boolean as a permission answer and
 * lists up to 50 local audio tracks from MediaStore, newest first. onMediaType with code 0 opens
 * the media picker, or asks for permission first, while other codes set the aspect ratio. onText
 * adds a caption or renames the project, and onActivityResult turns a MediaFile found under the
 * cache's "media" key into a new clip.
 */
package com.lantaza.yizhanshijianjidashi;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.lantaza.yizhanshijianjidashi.data.AppStore;
import com.lantaza.yizhanshijianjidashi.data.OuidRequest;
import com.lantaza.yizhanshijianjidashi.data.ThemePalette;
import com.lantaza.yizhanshijianjidashi.data.model.Clip;
import com.lantaza.yizhanshijianjidashi.data.model.MediaFile;
import com.lantaza.yizhanshijianjidashi.data.model.Permissions;
import com.xiaozhou.gremorelib.outmanager.StepProcessor;

import app.dialog.BooleanCallback;
import app.dialog.MediaTypeListener;
import app.dialog.OptionItem;
import app.dialog.TextCallback;
import util.ActivityResultHandler;
import app.export.ClipTimeline;

import java.util.ArrayList;

/**
 * Implements several callback interfaces. The action code is read in onChoice, onMediaType and
 * onText (4 adds a caption), while onActivityResult ignores it.
 */
public final class EditorCallbacks implements ActivityResultCallback<ActivityResult>, BooleanCallback, MediaTypeListener, TextCallback, ActivityResultHandler {
    public final int action;
    public final EditorActivity activity;

    public EditorCallbacks(EditorActivity editorActivity, int i) {
        this.action = i;
        this.activity = editorActivity;
    }

    @Override
    public final void onChoice(boolean z) {
        int i = this.action;
        EditorActivity editorActivity = this.activity;
        switch (i) {
            case 2:
                // Runs only when the confirmation was accepted; a false answer leaves the clips
                // untouched.
                if (z) {
                    editorActivity.clips.remove(editorActivity.selectedIndex);
                    ArrayList arrayList = editorActivity.clips;
                    // Clamps the selection after removal: deleting the last of 3 clips at index 2
                    // leaves size 2, so the index becomes min(2, 1) = 1; deleting the only clip
                    // gives -1.
                    editorActivity.selectedIndex = arrayList.isEmpty() ? -1 : Math.min(editorActivity.selectedIndex, arrayList.size() - 1);
                    editorActivity.saveProject();
                    editorActivity.stopPlayback();
                    editorActivity.refreshAll();
                    com.bumptech.glide.d_2.D(editorActivity, "已删除片段");
                    return;
                }
                return;
            default:
                // Any code other than 2 reads the boolean as the storage permission result, so a
                // refusal only shows a message.
                if (!z) {
                    com.bumptech.glide.d_2.D(editorActivity, "未授权，无法选择本地音乐");
                    return;
                }
                ArrayList musicList = new ArrayList();
                try {
                    // Queries path, title and duration, newest additions first; the columns are
                    // then read by position 0, 1 and 2 in that order.
                    Cursor query = editorActivity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "title", "duration"}, null, null, "date_added DESC");
                    if (query != null) {
                        // Stops after 50 accepted tracks; rows rejected by the filter below do not
                        // count toward the limit.
                        while (query.moveToNext() && musicList.size() < 50) {
                            String path = query.getString(0);
                            String title = query.getString(1);
                            long durationMs = query.getLong(2);
                            // Skip entries shorter than 5 seconds unless the duration is unknown
                            if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(title) && (durationMs <= 0 || durationMs >= 5000)) {
                                // The duration is passed in seconds, so 185000 ms becomes 185.0; a
                                // 4200 ms track was already skipped above, while one reporting 0
                                // is kept.
                                musicList.add(new OptionItem(title, path, com.bumptech.glide.c.formatDuration(durationMs / 1000.0d)));
                            }
                        }
                        query.close();
                    }
                } catch (Exception ignored) {
                }
                if (musicList.isEmpty()) {
                    com.bumptech.glide.d_2.D(editorActivity, "没有找到本地音乐");
                    return;
                } else {
                    // The chosen entry is handled by a ChoiceDispatcher with code 6, which also
                    // receives the same list.
                    com.bumptech.glide.d_2.showBottomSheetList(editorActivity, "本地音乐", musicList, null, new androidx.camera.camera2.interop.ChoiceDispatcher(6, editorActivity, musicList));
                    return;
                }
        }
    }

    /** The music permission's answer (code 6) goes the same way as a choice. */
    @Override // util.ActivityResultHandler
    public final void onResult(boolean granted) {
        onChoice(granted);
    }

    @Override // app.dialog.MediaTypeListener
    public final void onMediaType(String str) {
        int i = this.action;
        EditorActivity editorActivity = this.activity;
        switch (i) {
            case 0:
                // The permissions snapshot is read while holding the store's lock, then checked
                // outside it.
                AppStore repository = editorActivity.store;
                Permissions permissions;
                synchronized (repository) {
                    permissions = repository.permissions;
                }
                if (permissions.storage) {
                    // Clears the can-awake-splash flag before leaving for the picker;
                    // SplashLifecycleCallbacks.onActivityStarted sets it back to true when any
                    // activity starts.
                    StepProcessor.setCanAwakeSplash(false);
                    Intent intent = new Intent(editorActivity, (Class<?>) MediaPickerActivity.class);
                    // The requested media type string reaches the picker as the "kind" extra.
                    intent.putExtra("kind", str);
                    editorActivity.pickLauncher.launch(intent);
                    return;
                }
                // Without storage permission, the requested type is passed to a ChoiceDispatcher
                // with code 4 together with the activity instead of opening the picker.
                kotlinx.coroutines.x_2.requestMediaPermissions(editorActivity, new androidx.camera.camera2.interop.ChoiceDispatcher(4, editorActivity, str));
                return;
            default:
                // Any other code treats the string as the new ratio, for example "1:1";
                // EditorLayoutRunnable code 1 parses it when sizing the preview box.
                editorActivity.ratio = str;
                editorActivity.saveProject();
                editorActivity.updatePreview();
                com.bumptech.glide.d_2.D(editorActivity, "比例已设为 " + str);
                return;
        }
    }

    @Override // app.dialog.TextCallback
    public final void onText(String str) {
        EditorActivity editorActivity = this.activity;
        // Null or blank input is ignored for every code, and the stored text is always the trimmed
        // form.
        if (str == null || str.trim().isEmpty()) {
            return;
        }
        // Code 4 is the add-text sheet: the text becomes a caption on the preview.
        if (this.action == 4) {
            editorActivity.captions.add(str.trim());
            editorActivity.updatePreview();
            com.bumptech.glide.d_2.D(editorActivity, "已添加文字");
            return;
        }
        // Any code other than 4 renames: the store is updated by project id with the trimmed name
        // in the request's packageName field, then the in-memory project and the title view are
        // set to match.
        OuidRequest update = new OuidRequest();
        update.packageName = str.trim();
        editorActivity.store.updateProject(editorActivity.project.id, update);
        editorActivity.project.name = str.trim();
        editorActivity.b.tvProjectName.setText(editorActivity.project.name);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult activityResult) {
        EditorActivity editorActivity = this.activity;
        // The cached entry is read and removed before the type check, so a non-MediaFile value is
        // discarded too; the ActivityResult argument itself is never consulted.
        Object picked = editorActivity.store.cache.get("media");
        editorActivity.store.cache.remove("media");
        if (picked instanceof MediaFile) {
            MediaFile mediaFile = (MediaFile) picked;
            Clip clip = new Clip();
            clip.id = EditorActivity.generateId();
            String str = mediaFile.type;
            clip.type = str;
            clip.name = mediaFile.name;
            // Videos keep their own duration, or 10 when it is 0 or negative; every other type
            // gets 3.
            clip.duration = "video".equals(str) ? mediaFile.duration > 0.0f ? mediaFile.duration : 10.0f : 3.0d;
            ArrayList arrayList = editorActivity.clips;
            // Colours cycle through palette indexes 0 to 7 by the clip count before adding, so the
            // ninth clip (size 8) reuses index 0.
            clip.color = ThemePalette.THEME_COLORS[Math.abs(arrayList.size()) % 8];
            clip.uri = mediaFile.uri;
            arrayList.add(new ClipTimeline(clip));
            // The appended clip becomes the selection before the project is saved and the views
            // refresh.
            editorActivity.selectedIndex = editorActivity.clips.size() - 1;
            editorActivity.saveProject();
            editorActivity.refreshAll();
            com.bumptech.glide.d_2.D(editorActivity, "video".equals(mediaFile.type) ? "已导入视频" : "已导入图片");
        }
    }
}
