package com.lantaza.yizhanshijianjidashi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lantaza.yizhanshijianjidashi.data.AppStore;
import com.lantaza.yizhanshijianjidashi.data.model.MediaFile;
import com.lantaza.yizhanshijianjidashi.ui.GalleryFragment;
import com.lantaza.yizhanshijianjidashi.widget.TopBar;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.xiaozhou.gremorelib.outmanager.OutApiProcessor;

/** 按 kind 分发点击行为的监听器。 */
public final class TargetClickDispatcher implements View.OnClickListener {

    /** 选择点击行为的分支标记。 */
    public final int kind;
    public final Object target;

    /**
     * kind picks the branch in onClick and fixes the runtime type target must have; a mismatched
     * target fails with ClassCastException on click, not here.
     */
    public TargetClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 5 have their own branches; every other value, negatives included, takes the
        // MaterialDatePicker branch.
        switch (kind) {
            case 0:
            {
                MainActivity mainActivity = (MainActivity) target;
                mainActivity.startActivity(new Intent(
                                (Context) mainActivity, CameraActivity.class));
                return;
            }
            case 1:
            {
                CameraCellViewHolder cameraCellViewHolder = (CameraCellViewHolder) target;
                cameraCellViewHolder.activity.startActivity(new Intent(
                                cameraCellViewHolder.activity, CameraActivity.class));
                return;
            }
            case 2:
            {
                MediaViewHolder mediaViewHolder = (MediaViewHolder) target;
                // A holder with no bound media ignores the click. Otherwise the selection is
                // stored before the view and adapter refresh, so both read the new value.
                if (mediaViewHolder.media != null) {
                    mediaViewHolder.activity.selectedMedia = mediaViewHolder.media;
                    mediaViewHolder.activity.updateSelectionView();
                    mediaViewHolder.activity.adapter.notifyDataSetChanged();
                }
                return;
            }
            case 3:
            {
                ProductFeedbackActivity productFeedbackActivity = (ProductFeedbackActivity) target;
                String trim = productFeedbackActivity.descriptionInput.getText().toString().trim();
                // A blank or whitespace-only description stops here, so nothing is stored or sent;
                // an empty contact is allowed.
                if (TextUtils.isEmpty(trim)) {
                    com.bumptech.glide.d_2.D(productFeedbackActivity, "请填写反馈描述");
                    return;
                }
                String trim2 = productFeedbackActivity.contactInput.getText().toString().trim();
                // This saves locally first, then passes the text to OutApiProcessor, so the local
                // record stays even if that call throws.
                AppStore.getInstance((Context) productFeedbackActivity)
                        .addComplaint(0, "product", trim, trim2);
                OutApiProcessor.feedback(trim, trim2);
                com.bumptech.glide.d_2.D(productFeedbackActivity,
                        "反馈已提交，感谢你的支持");
                // The follow-up runs 600 ms later on the main looper.
                new Handler(Looper.getMainLooper()).postDelayed(
                        new androidx.camera.core.impl.TaskDispatcher(14, productFeedbackActivity), 600L);
                return;
            }
            case 4:
            {
                FrameLayout frameLayout = (FrameLayout) target;
                Object tag = frameLayout.getTag();
                // A Runnable stored as the tag runs before the layout is detached. A layout with
                // no parent is left as is.
                if (tag instanceof Runnable) {
                    ((Runnable) tag).run();
                }
                ViewGroup viewGroup = (ViewGroup) frameLayout.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView((View) frameLayout);
                }
                return;
            }
            case 5:
            {
                TopBar topBar = (TopBar) target;
                Context context = topBar.getContext();
                // Only an Activity context is finished; a TopBar in any other context ignores the
                // click.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                return;
            }
            default:
                return;
        }
    }
}
