/*
 * Receives what comes back to the conversion screen: the picker's result, the media-permission
 * answer and a choice from a bottom-sheet list. One class serves all three, and kind matters only
 * for the list choice, where 1 means quality and any other value means target format. The picker
 * and list paths write new state onto the ConvertFragment and call rebuildContent; a granted
 * permission launches the picker instead.
 */
package app.convert;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;

import app.dialog.MediaTypeListener;

import com.bumptech.glide.d_2;
import com.lantaza.yizhanshijianjidashi.MediaPickerActivity;
import com.lantaza.yizhanshijianjidashi.data.AppStore;
import com.lantaza.yizhanshijianjidashi.data.model.MediaFile;
import com.lantaza.yizhanshijianjidashi.ui.ConvertFragment;
import com.xiaozhou.gremorelib.outmanager.StepProcessor;

import util.ActivityResultHandler;

public final class ConvertFragmentCallback implements ActivityResultCallback, MediaTypeListener, ActivityResultHandler {
    /**
     * Read only by onMediaType; ConvertClickListener passes 1 for the quality list, 3 for the
     * format list and 2 for the permission request.
     */
    public final int kind;
    public final ConvertFragment fragment;

    public ConvertFragmentCallback(ConvertFragment convertFragment, int i) {
        this.kind = i;
        this.fragment = convertFragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        Object objConsume;
        ConvertFragment convertFragment = this.fragment;
        AppStore appStore = convertFragment.repository;
        // The picker hands the chosen file back through the store
        objConsume = appStore.cache.get("media");
        // The entry is removed right after reading, so a later result with no new file cannot pick
        // up the old one; a missing or non-MediaFile entry returns with nothing changed.
        appStore.cache.remove("media");
        MediaFile mediaFile = objConsume instanceof MediaFile ? (MediaFile) objConsume : null;
        if (mediaFile == null) {
            return;
        }
        convertFragment.selectedFile = mediaFile;
        // A new file clears finished and progress, so nothing from the previous run carries over
        // to it.
        convertFragment.finished = false;
        convertFragment.progress = 0;
        convertFragment.rebuildContent();
    }

    @Override
    public void onResult(boolean granted) {
        ConvertFragment convertFragment = this.fragment;
        // A denial only shows a toast; the picker is not opened.
        if (!granted) {
            d_2.D(convertFragment.requireActivity(), "未授权，无法选择文件");
            return;
        }
        // Records the storage grant in the store before building the same picker intent
        // ConvertClickListener uses for action 0.
        convertFragment.repository.grantPermission("storage");
        StepProcessor.setCanAwakeSplash(false);
        Intent intentAddFlags = new Intent(convertFragment.requireContext(), MediaPickerActivity.class);
        intentAddFlags.putExtra("kind", convertFragment.mode);
        convertFragment.filePickerLauncher.launch(intentAddFlags);
    }

    @Override
    public void onMediaType(String value) {
        // Kind 1 sets quality; every other kind, including the 3 used for the format list, sets
        // targetFormat.
        switch (this.kind) {
            case 1:
                ConvertFragment convertFragment2 = this.fragment;
                convertFragment2.quality = value;
                convertFragment2.rebuildContent();
                break;
            default:
                ConvertFragment convertFragment3 = this.fragment;
                convertFragment3.targetFormat = value;
                convertFragment3.rebuildContent();
                break;
        }
    }
}
