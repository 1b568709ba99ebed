package androidx.camera.core.impl;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.processing.MediaJobDispatcher;

import com.lantaza.yizhanshijianjidashi.MediaPickerActivity;
import com.lantaza.yizhanshijianjidashi.PhotoSaveCallback;
import com.lantaza.yizhanshijianjidashi.data.model.MediaFile;
import com.lantaza.yizhanshijianjidashi.ui.ConvertFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * One Runnable class serves several deferred calls. kind picks the branch in run() and fixes the
 * type target must have.
 */
public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    public TaskDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 10: {
                // The photo capture failed; shown on the UI thread.
                PhotoSaveCallback callback = (PhotoSaveCallback) this.target;
                if (!callback.activity.isFinishing()) {
                    com.bumptech.glide.d_2.D(callback.activity, "拍照失败，请重试");
                }
                return;
            }
            case 18: {
                // Gives a gallery thumbnail frame a 3:4 height from its laid-out width.
                View frame = (View) this.target;
                int width = frame.getWidth();
                if (width > 0) {
                    ViewGroup.LayoutParams lp = frame.getLayoutParams();
                    lp.height = width * 4 / 3;
                    frame.setLayoutParams(lp);
                }
                return;
            }
            case 13: {
                // Loads the picker's kind of media from MediaStore, newest first. Every row names
                // its album, but only the chosen album's rows are listed (-1 lists all). The
                // albums and the list go to the UI thread together.
                MediaPickerActivity activity = (MediaPickerActivity) this.target;
                boolean video = "video".equals(activity.kind);
                Uri base = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                String[] projection = video
                        ? new String[]{"_id", "_display_name", "_size", "bucket_id", "bucket_display_name", "duration"}
                        : new String[]{"_id", "_display_name", "_size", "bucket_id", "bucket_display_name"};
                LinkedHashMap<String, Long> albums = new LinkedHashMap<>();
                ArrayList<MediaFile> list = new ArrayList<>();
                try (Cursor cursor = activity.getContentResolver().query(base, projection, null, null, "date_added DESC")) {
                    while (cursor != null && cursor.moveToNext()) {
                        MediaFile media = new MediaFile();
                        media.uri = ContentUris.withAppendedId(base, cursor.getLong(0)).toString();
                        media.name = cursor.getString(1);
                        media.type = activity.kind;
                        media.sizeKb = cursor.getLong(2) / 1024;
                        media.bucketId = cursor.getLong(3);
                        media.bucket = cursor.getString(4);
                        // MediaStore gives milliseconds; the grid wants seconds.
                        if (video) media.duration = cursor.getLong(5) / 1000f;
                        if (media.bucket != null) albums.put(media.bucket, media.bucketId);
                        if (activity.bucketId == -1 || activity.bucketId == media.bucketId) list.add(media);
                    }
                }
                activity.runOnUiThread(new MediaJobDispatcher(6, activity, albums, list));
                return;
            }
            case 17: {
                // Sizes the conversion's progress fill to progress percent of the track width.
                // The fields are read now, so the latest views and value count.
                ConvertFragment fragment = (ConvertFragment) this.target;
                ViewGroup.LayoutParams lp = fragment.progressFill.getLayoutParams();
                lp.width = fragment.progressTrack.getWidth() * fragment.progress / 100;
                fragment.progressFill.setLayoutParams(lp);
                return;
            }
            case 11: {
                // The online music list could not be loaded: say so, then offer the rest of the
                // music menu (remove, local) without online tracks.
                com.lantaza.yizhanshijianjidashi.RewardCallback callback = (com.lantaza.yizhanshijianjidashi.RewardCallback) this.target;
                com.bumptech.glide.d_2.D(callback.activity, "在线曲库加载失败");
                new androidx.camera.core.impl.utils.ArgumentTaskDispatcher(13, callback, new ArrayList()).run();
                return;
            }
            case 14: {
                // Closes a feedback page once its "submitted" toast has been seen.
                ((android.app.Activity) this.target).finish();
                return;
            }
            default:
                return;
        }
    }
}
