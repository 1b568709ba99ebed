package com.lantaza.yizhanshijianjidashi;

import android.app.Activity;
import android.view.View;

import com.lantaza.yizhanshijianjidashi.data.AppStore;

/**
 * Media picker buttons: action 0 confirms the selection, any other value opens the album sheet.
 */
public final class PickerClickListener implements View.OnClickListener {
    public final int action;
    public final MediaPickerActivity activity;

    public PickerClickListener(MediaPickerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                // Only with a selection: the cache map refuses null. The caller reads the cache
                // entry and ignores the result code.
                if (activity.selectedMedia != null) {
                    AppStore.getInstance(activity).cache.put("media", activity.selectedMedia);
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
                break;
            default:
                activity.showAlbums();
                break;
        }
    }
}
