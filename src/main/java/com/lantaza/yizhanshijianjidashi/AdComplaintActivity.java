/*
 * Builds a complaint form in code: a required description, a row of screenshot tiles and an
 * optional contact field. The upload tile opens MediaPickerActivity for images; the picked file
 * comes back through the "media" entry of AppStore's cache, is added to attachments, and
 * refreshAttachments rebuilds the row from that list. Submitting checks the description, stores
 * the complaint with the number of attachments, sends the text and contact through
 * OutApiProcessor.feedback, shows a notice and, 600 ms later, runs TaskDispatcher kind 14 with
 * this activity.
 */
package com.lantaza.yizhanshijianjidashi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lantaza.yizhanshijianjidashi.base.BaseActivity;
import com.lantaza.yizhanshijianjidashi.data.AppStore;
import com.lantaza.yizhanshijianjidashi.data.model.MediaFile;
import com.lantaza.yizhanshijianjidashi.widget.TopBar;
import com.xiaozhou.gremorelib.outmanager.OutApiProcessor;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.x_2;

/**
 * 广告投诉页：投诉描述、截图附件（从 MediaPickerActivity 选图，可逐个移除）与选填的联系方式；
 * 提交时以附件数作为 images 存入 AppStore。
 */
public class AdComplaintActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Only results carrying this code are read in onActivityResult; any other code is ignored.
     */
    public static final int REQUEST_PICK = 1001;

    /**
     * Each entry becomes one tile, in the order picked; at submit only the count is stored, not
     * the files.
     */
    public final List<MediaFile> attachments = new ArrayList<>();
    public EditText descriptionInput;
    public EditText contactInput;
    public LinearLayout attachmentRow;
    public FrameLayout uploadTile;
    public TextView submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TopBar topBar = new TopBar(this);
        topBar.setTitle("广告投诉");
        LinearLayout root = createPage(topBar, 0xFFFBF7F2);

        LinearLayout content = addScrollContent(root);
        // pad serves both the content padding and the contact field's side padding.
        int pad = x_2.k(this, 16);
        content.setPadding(pad, pad, pad, pad);

        content.addView(createLabel("投诉描述"));
        descriptionInput = createDescriptionInput("请描述广告的问题", 4);
        content.addView(descriptionInput, new LinearLayout.LayoutParams(-1, -2));

        content.addView(createLabel("截图"));
        HorizontalScrollView tiles = new HorizontalScrollView(this);
        attachmentRow = new LinearLayout(this);
        attachmentRow.setOrientation(LinearLayout.HORIZONTAL);
        tiles.addView(attachmentRow, new FrameLayout.LayoutParams(-2, -2));
        content.addView(tiles, new LinearLayout.LayoutParams(-1, -2));

        // Built once and re-added at the end of the row by every refresh; removeAllViews first
        // detaches it, so adding it again does not fail for having a parent.
        uploadTile = new FrameLayout(this);
        uploadTile.setBackgroundResource(R.drawable.bg_dash_cell);
        ImageView upload = new ImageView(this);
        upload.setImageResource(R.drawable.ic_upload);
        upload.setColorFilter(0xFFA49DAB);
        uploadTile.addView(upload, new FrameLayout.LayoutParams(x_2.k(this, 24), x_2.k(this, 24), Gravity.CENTER));
        uploadTile.setOnClickListener(this);

        content.addView(createLabel("联系方式（选填）"));
        contactInput = createContactInput();
        contactInput.setBackgroundResource(R.drawable.bg_input);
        contactInput.setPadding(pad, 0, pad, 0);
        content.addView(contactInput, new LinearLayout.LayoutParams(-1, x_2.k(this, 48)));

        submitButton = addSubmitButton(content, this);

        // Runs after attachmentRow and uploadTile exist; with no attachments yet the row holds
        // only the upload tile.
        refreshAttachments();
        setContentView(root);
    }

    /** 上传格打开选图页；提交按钮保存投诉，与产品反馈的提交同一流程。 */
    @Override
    public void onClick(View v) {
        // The listener is set on the upload tile and on the submit button, so any other view
        // reaching here is treated as submit.
        if (v == uploadTile) {
            Intent intent = new Intent(this, MediaPickerActivity.class);
            intent.putExtra("kind", "image");
            startActivityForResult(intent, REQUEST_PICK);
            return;
        }
        String desc = descriptionInput.getText().toString().trim();
        // The text is trimmed first, so a description of spaces only is refused with a notice and
        // nothing is saved.
        if (TextUtils.isEmpty(desc)) {
            com.bumptech.glide.d_2.D(this, "请填写投诉描述");
            return;
        }
        // An empty contact is stored and sent as an empty string.
        String contact = contactInput.getText().toString().trim();
        AppStore.getInstance(this).addComplaint(attachments.size(), "ad", desc, contact);
        OutApiProcessor.feedback(desc, contact);
        com.bumptech.glide.d_2.D(this, "投诉已提交，感谢你的反馈");
        // The delay leaves the notice on screen before the posted task runs.
        new Handler(Looper.getMainLooper()).postDelayed(new androidx.camera.core.impl.TaskDispatcher(14, this), 600L);
    }

    /** 选图页把选中的文件放在 AppStore.cache 的 "media" 里，取出后加为附件。 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; a cancelled pick simply finds no MediaFile in the cache
        // and adds nothing.
        if (requestCode != REQUEST_PICK) return;
        // remove takes the entry out of the cache, so the same pick is never added twice.
        Object picked = AppStore.getInstance(this).cache.remove("media");
        if (picked instanceof MediaFile) {
            attachments.add((MediaFile) picked);
            refreshAttachments();
        }
    }

    /** 按 attachments 重建附件格，每格右上角的移除按钮交给 ClickDispatcher kind 0；最后是上传格。 */
    public final void refreshAttachments() {
        // The whole row is rebuilt each time, so a removal or an addition only needs attachments
        // changed and this call.
        attachmentRow.removeAllViews();
        int size = x_2.k(this, 76);
        int gap = x_2.k(this, 8);
        for (MediaFile file : attachments) {
            FrameLayout tile = new FrameLayout(this);
            tile.setBackgroundResource(R.drawable.bg_card_sm);
            ImageView thumb = new ImageView(this);
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this).load(file.uri).into(thumb);
            tile.addView(thumb, new FrameLayout.LayoutParams(-1, -1));
            ImageView remove = new ImageView(this);
            remove.setImageResource(R.drawable.ic_close);
            remove.setBackgroundResource(R.drawable.bg_pill_black40);
            remove.setColorFilter(0xFFFFFFFF);
            remove.setOnClickListener(new ClickDispatcher(0, this, file));
            tile.addView(remove, new FrameLayout.LayoutParams(x_2.k(this, 20), x_2.k(this, 20), Gravity.TOP | Gravity.END));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.rightMargin = gap;
            attachmentRow.addView(tile, lp);
        }
        // The upload tile goes last, with no right margin since nothing follows it.
        attachmentRow.addView(uploadTile, new LinearLayout.LayoutParams(size, size));
    }
}
