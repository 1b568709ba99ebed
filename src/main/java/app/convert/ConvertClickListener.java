/*
 * Handles the taps on the conversion screen, one listener per control, with the action number
 * fixed at construction choosing the branch that runs. Action 0 opens the media picker, first
 * asking for media permission when the store holds no storage grant. Actions 1 and 2 open
 * bottom-sheet lists whose choice comes back through ConvertFragmentCallback. Any other action
 * starts the conversion, behind a reward ad when a file is chosen and nothing is running. All
 * state read and written lives on the ConvertFragment passed in.
 */
package app.convert;

import android.content.Intent;
import android.view.View;

import app.dialog.OptionItem;

import com.bumptech.glide.d_2;
import com.lantaza.yizhanshijianjidashi.MediaPickerActivity;
import com.lantaza.yizhanshijianjidashi.data.AppStore;
import com.lantaza.yizhanshijianjidashi.data.model.Permissions;
import com.lantaza.yizhanshijianjidashi.ui.ConvertFragment;
import com.xiaozhou.gremorelib.outmanager.OutRewardAdProcessor;
import com.xiaozhou.gremorelib.outmanager.StepProcessor;

import java.util.ArrayList;

import kotlinx.coroutines.x_2;

public final class ConvertClickListener implements View.OnClickListener {
    /**
     * Picks the onClick branch: 0 picks a file, 1 chooses the target format, 2 chooses the
     * quality, any other value converts.
     */
    public final int action;
    public final ConvertFragment fragment;

    public ConvertClickListener(ConvertFragment convertFragment, int i) {
        this.action = i;
        this.fragment = convertFragment;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                ConvertFragment convertFragment = this.fragment;
                // A tap while a conversion runs does nothing.
                if (!convertFragment.converting) {
                    AppStore appStore = convertFragment.repository;
                    Permissions permissions;
                    // Reads the permissions reference while holding the store's lock; the storage
                    // flag is then checked outside it.
                    synchronized (appStore) {
                        permissions = appStore.permissions;
                    }
                    if (!permissions.storage) {
                        // Callback kind 2 lands in ConvertFragmentCallback.onResult, which on a
                        // grant records it in the store and launches the same picker intent as the
                        // else branch.
                        x_2.requestMediaPermissions(convertFragment.requireActivity(), new ConvertFragmentCallback(convertFragment, 2));
                        break;
                    } else {
                        // Called before the picker activity starts, in the same order as in
                        // ConvertFragmentCallback.onResult.
                        StepProcessor.setCanAwakeSplash(false);
                        Intent intentAddFlags = new Intent(convertFragment.requireContext(), MediaPickerActivity.class);
                        // The picker gets the fragment's mode under the extra "kind".
                        intentAddFlags.putExtra("kind", convertFragment.mode);
                        convertFragment.filePickerLauncher.launch(intentAddFlags);
                        break;
                    }
                }
                break;
            case 1:
                ConvertFragment convertFragment2 = this.fragment;
                // Any mode other than "image", null included, gets the video formats.
                String[] strArr = "image".equals(convertFragment2.mode) ? ConvertFragment.IMAGE_FORMATS : ConvertFragment.VIDEO_FORMATS;
                ArrayList arrayList = new ArrayList();
                for (String str : strArr) {
                    arrayList.add(new OptionItem(str, str, null));
                }
                // The current targetFormat is passed as the preselected entry; callback kind 3
                // falls to the default branch of onMediaType, which stores the pick in
                // targetFormat and rebuilds the panel.
                d_2.showBottomSheetList(convertFragment2.requireContext(), "目标格式", arrayList, convertFragment2.targetFormat, new ConvertFragmentCallback(convertFragment2, 3));
                break;
            case 2:
                ConvertFragment convertFragment3 = this.fragment;
                String[] strArr2 = ConvertFragment.IMAGE_FORMATS;
                convertFragment3.getClass();
                ArrayList arrayList2 = new ArrayList();
                arrayList2.add(new OptionItem("原画质量", "原画", "文件较大"));
                arrayList2.add(new OptionItem("高清", "高清", "推荐"));
                arrayList2.add(new OptionItem("标准", "标准", null));
                arrayList2.add(new OptionItem("省流量", "省流", "文件最小"));
                // Callback kind 1 makes onMediaType write the chosen value into quality; the
                // current quality is passed as the preselected entry.
                d_2.showBottomSheetList(convertFragment3.requireContext(), "输出质量", arrayList2, convertFragment3.quality, new ConvertFragmentCallback(convertFragment3, 1));
                break;
            default:
                ConvertFragment convertFragment4 = this.fragment;
                // Only an idle fragment with a selected file goes through the reward ad; in every
                // other case startConversion is called at once.
                if (convertFragment4.converting || convertFragment4.selectedFile == null) {
                    convertFragment4.startConversion();
                    break;
                } else {
                    // When the ad ends, ConvertRewardCallback starts the conversion if the
                    // fragment still has its binding and is added, and then receives that run's
                    // progress and result.
                    OutRewardAdProcessor.showRewardAd(convertFragment4.requireActivity(), "convert", new ConvertRewardCallback(convertFragment4));
                    break;
                }
        }
    }
}
