/*
 * Runs one of several click actions chosen by kind, with the target and payload cast to the types
 * that kind expects. A wrong pairing of kind and objects fails with a ClassCastException only when
 * the view is clicked. The actions mutate their target directly: they remove an attachment and
 * refresh, close a dialog before its callback, reset a ConvertFragment's state for a new media
 * type, open the editor for a project, or detach an overlay view.
 */
package com.lantaza.yizhanshijianjidashi;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import com.lantaza.yizhanshijianjidashi.data.model.MediaFile;
import com.lantaza.yizhanshijianjidashi.data.model.Project;
import com.lantaza.yizhanshijianjidashi.ui.ConvertFragment;
import com.lantaza.yizhanshijianjidashi.ui.HomeFragment;
import com.google.android.material.snackbar.Snackbar;
import com.permissionx.guolindev.dialog.RationaleDialog;
import com.permissionx.guolindev.dialog.RationaleDialogFragment;
import com.permissionx.guolindev.request.ChainTask;
import com.permissionx.guolindev.request.PermissionBuilder;

import app.dialog.TextCallback;

// 按 kind 分发的点击监听：target/payload 依 kind 转型后使用。
// kind：0 投诉页移除素材; 1 对话框确定(关闭后执行 Runnable); 2 对话框取消(关闭后回调 null);
//      3 ConvertFragment 切换类型 Tab; 4 HomeFragment 打开项目编辑; 5 从父布局移除子 View;
//      6 Snackbar 动作; 7 RationaleDialogFragment 按钮; 其余 RationaleDialog 按钮。
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ClickDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                AdComplaintActivity a = (AdComplaintActivity) target;
                MediaFile f = (MediaFile) payload;
                // MediaFile.equals decides which attachment is removed. The list is refreshed
                // afterwards so the shown attachments match it.
                a.attachments.remove(f);
                a.refreshAttachments();
                break;
            }
            case 1: {
                Dialog dialog = (Dialog) target;
                Runnable onConfirm = (Runnable) payload;
                // The dialog is dismissed before the callback runs, so it is already gone even if
                // the callback opens another dialog or throws.
                dialog.dismiss();
                if (onConfirm != null) {
                    onConfirm.run();
                }
                break;
            }
            case 2: {
                Dialog dialog = (Dialog) target;
                TextCallback onCancel = (TextCallback) payload;
                dialog.dismiss();
                if (onCancel != null) {
                    // Cancelling reports null text, which lets the callback tell a cancel apart
                    // from any entered text.
                    onCancel.onText(null);
                }
                break;
            }
            case 3: {
                ConvertFragment f = (ConvertFragment) target;
                String mt = (String) payload;
                // Tapping the tab that is already active does nothing, so the current file and
                // progress survive. mode must not be null.
                if (!f.mode.equals(mt)) {
                    // Switching tabs drops the chosen file and any progress or finished state. A
                    // half-done conversion therefore never carries over to the other media type.
                    f.mode = mt;
                    f.selectedFile = null;
                    f.converting = false;
                    f.finished = false;
                    f.progress = 0;
                    // The target format resets to the first entry of the new mode's list: "image"
                    // gives IMAGE_FORMATS[0], and any other mode gives VIDEO_FORMATS[0].
                    f.targetFormat = "image".equals(f.mode) ? ConvertFragment.IMAGE_FORMATS[0] : ConvertFragment.VIDEO_FORMATS[0];
                    f.quality = "高清";
                    // Tabs and content are redrawn only after all the state is reset, so both
                    // render the new mode.
                    f.renderTabs();
                    f.rebuildContent();
                }
                break;
            }
            case 4: {
                HomeFragment f = (HomeFragment) target;
                Project p = (Project) payload;
                // Opens the editor using the tapped project's id with the flag false.
                EditorActivity.openEditor(f.requireContext(), p.id, false);
                break;
            }
            case 5: {
                FrameLayout parent = (FrameLayout) target;
                FrameLayout overlay = (FrameLayout) payload;
                // Detaches the overlay from the given parent, dismissing it without any animation.
                parent.removeView(overlay);
                break;
            }
            case 6: {
                Snackbar snackbar = (Snackbar) target;
                View.OnClickListener onUndo = (View.OnClickListener) payload;
                break;
            }
            case 7: {
                break;
            }
            default: {
                break;
            }
        }
    }
}
