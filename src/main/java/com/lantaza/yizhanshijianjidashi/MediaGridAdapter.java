/*
 * Feeds the media picker grid from MediaPickerActivity. Adapter position 0 is always the
 * camera-entry cell, and position n shows mediaList[n-1]. onCreateViewHolder builds each cell's
 * views in code in a fixed child order that MediaViewHolder depends on. onBindViewHolder fills the
 * thumbnail, a duration or size label, and the selection badge and frame from the activity's kind
 * and selectedMedia. Tap handling lives in the two holder classes.
 */
package com.lantaza.yizhanshijianjidashi;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lantaza.yizhanshijianjidashi.data.model.MediaFile;

import java.util.Locale;

// 素材选择网格的 Adapter：位置 0 为拍摄入口格(viewType 0)，其余为素材缩略格(viewType 1)。
public final class MediaGridAdapter extends RecyclerView.Adapter {
    /**
     * Read on every bind for mediaList, kind and selectedMedia, so the adapter holds no data of
     * its own.
     */
    public final MediaPickerActivity activity;

    public MediaGridAdapter(MediaPickerActivity activity) { super(); this.activity = activity; }

    @Override
    public final int getItemViewType(int v) {
        // Only position 0 gets view type 0, the camera cell; every other position is a media cell.
        return v == 0 ? 0 : 1;
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup v, int kind) {
        if (kind == 0) {
            SquareFrameLayout container = new SquareFrameLayout(activity);
            container.setBackgroundResource(R.drawable.bg_dash_cell);
            LinearLayout content = new LinearLayout(activity);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            ImageView ci = new ImageView(activity);
            ci.setImageResource(R.drawable.ic_camera_mini);
            ci.setColorFilter(0xFF6C6570);
            content.addView(ci, new LinearLayout.LayoutParams(kotlinx.coroutines.x_2.k(activity, 26), kotlinx.coroutines.x_2.k(activity, 26)));
            TextView tv = new TextView(activity);
            tv.setText("去拍摄");
            tv.setTextSize(2, 11);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setTextColor(0xFF6C6570);
            LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(-2, -2);
            tlp.topMargin = kotlinx.coroutines.x_2.k(activity, 6);
            content.addView(tv, tlp);
            container.addView(content, new FrameLayout.LayoutParams(-1, -1));
            return new CameraCellViewHolder(activity, container);
        } else {
            // The outline provider and clipToOutline round the whole cell, thumbnail included,
            // with radiusPx corners.
            SquareFrameLayout container = new SquareFrameLayout(activity);
            int radiusPx=kotlinx.coroutines.x_2.k(activity,16);
            container.setOutlineProvider(new RoundRectOutlineProvider(radiusPx));
            container.setClipToOutline(true);
            // Child order is a contract: MediaViewHolder reads index 0 as the thumbnail, 1 as the
            // label, 2 as the badge and 3 as the frame. Reordering these addView calls breaks its
            // casts. The type icon added last, at index 4, is not read by the holder.
            ImageView iv = new ImageView(activity);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(iv, new FrameLayout.LayoutParams(-1, -1));
            TextView dur = new TextView(activity);
            dur.setTextSize(2, 9);
            dur.setTypeface(Typeface.DEFAULT_BOLD);
            dur.setTextColor(0xFFFFFFFF);
            GradientDrawable durBg = new GradientDrawable();
            durBg.setColor(0x66000000);
            durBg.setCornerRadius(kotlinx.coroutines.x_2.k(activity, 4));
            dur.setBackground(durBg);
            dur.setPadding(kotlinx.coroutines.x_2.k(activity, 4), kotlinx.coroutines.x_2.k(activity, 1), kotlinx.coroutines.x_2.k(activity, 4), kotlinx.coroutines.x_2.k(activity, 1));
            FrameLayout.LayoutParams dlp = new FrameLayout.LayoutParams(-2, -2);
            // This starting gravity is replaced on each bind by the branch that fits the media
            // kind.
            dlp.gravity = 8388693;
            dlp.setMargins(kotlinx.coroutines.x_2.k(activity, 6), 0, kotlinx.coroutines.x_2.k(activity, 6), kotlinx.coroutines.x_2.k(activity, 6));
            container.addView(dur, dlp);
            TextView badge = new TextView(activity);
            // The check mark text is always set. Unselected binds colour it transparent, so only
            // the ring shows.
            badge.setText("✓");
            badge.setTextSize(2, 11);
            badge.setTypeface(Typeface.DEFAULT_BOLD);
            badge.setGravity(Gravity.CENTER);
            FrameLayout.LayoutParams blp = new FrameLayout.LayoutParams(kotlinx.coroutines.x_2.k(activity, 20), kotlinx.coroutines.x_2.k(activity, 20));
            blp.gravity = Gravity.TOP | Gravity.END;
            blp.setMargins(0, kotlinx.coroutines.x_2.k(activity, 6), kotlinx.coroutines.x_2.k(activity, 6), 0);
            container.addView(badge, blp);
            View selFrame = new View(activity);
            // Stroke-only ring with the same radius as the cell clip, kept GONE until a bind marks
            // the item selected.
            GradientDrawable sf = androidx.activity.a_2.b(0);
            sf.setCornerRadius(radiusPx);
            sf.setStroke(kotlinx.coroutines.x_2.k(activity, 3), 0xFFFF6A45);
            selFrame.setBackground(sf);
            selFrame.setVisibility(View.GONE);
            container.addView(selFrame, new FrameLayout.LayoutParams(-1, -1));
            ImageView typeIcon = new ImageView(activity);
            // Chosen when the cell is created, not at bind: kind "video" gives the video icon, and
            // any other kind gives the image icon.
            int iconRes = activity.kind.equals("video") ? R.drawable.ic_video : R.drawable.ic_image;
            typeIcon.setImageResource(iconRes);
            typeIcon.setColorFilter(0xCCFFFFFF);
            FrameLayout.LayoutParams iconLp = new FrameLayout.LayoutParams(kotlinx.coroutines.x_2.k(activity, 16), kotlinx.coroutines.x_2.k(activity, 16));
            iconLp.gravity = Gravity.TOP | Gravity.START;
            iconLp.setMargins(kotlinx.coroutines.x_2.k(activity, 6), kotlinx.coroutines.x_2.k(activity, 6), 0, 0);
            container.addView(typeIcon, iconLp);
            return new MediaViewHolder(activity, container);
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        if (holder instanceof MediaViewHolder) {
            MediaViewHolder mediaHolder = (MediaViewHolder) holder;
            // pos - 1 skips the camera cell, so mediaList index 0 appears at adapter position 1.
            MediaFile media = (MediaFile) activity.mediaList.get(pos - 1);
            mediaHolder.media = media;
            MediaPickerActivity owner = mediaHolder.activity;
            com.bumptech.glide.Glide.with(owner).load(Uri.parse(media.uri)).into(mediaHolder.thumbnail);
            MediaFile selected = owner.selectedMedia;
            // Selection is matched by uri string rather than object identity, so a reloaded
            // MediaFile with the same uri still shows as selected.
            boolean isSelected = selected != null && selected.uri.equals(media.uri);
            boolean isVideo = owner.kind.equals("video");
            TextView durationLabel = mediaHolder.durationLabel;
            // Duration is in seconds, so 125 gives "02:05". A video with no positive duration
            // falls to the last branch and hides the label, because the image branch checks kind
            // again.
            if (isVideo && media.duration > 0) {
                durationLabel.setVisibility(View.VISIBLE);
                int m = (int) (media.duration / 60);
                int s = (int) (media.duration % 60);
                durationLabel.setText(String.format(Locale.US, "%02d:%02d", m, s));
                FrameLayout.LayoutParams dp = (FrameLayout.LayoutParams) durationLabel.getLayoutParams();
                dp.gravity = Gravity.END | Gravity.BOTTOM;
                durationLabel.setLayoutParams(dp);
            } else if (owner.kind.equals("image")) {
                durationLabel.setVisibility(View.VISIBLE);
                // The size is shown in megabytes to one decimal place; for example, 2560 KB shows
                // as "2.5M".
                float sizeMb = media.sizeKb / 1024f;
                durationLabel.setText(String.format(Locale.US, "%.1fM", sizeMb));
                FrameLayout.LayoutParams dp = (FrameLayout.LayoutParams) durationLabel.getLayoutParams();
                // Gravity is set on every bind, so a recycled label always sits in the corner its
                // current branch wants.
                dp.gravity = Gravity.START | Gravity.BOTTOM;
                durationLabel.setLayoutParams(dp);
            } else {
                durationLabel.setVisibility(View.GONE);
            }
            // A new badge background is built each bind. A selected item gets a filled accent
            // circle with a white ring and a white check. An unselected item gets a faint dark
            // circle with a pale ring and an invisible check.
            GradientDrawable badgeBg = new GradientDrawable();
            badgeBg.setShape(GradientDrawable.OVAL);
            TextView selectedBadge = mediaHolder.selectedBadge;
            if (isSelected) {
                badgeBg.setColor(0xFFFF6A45);
                badgeBg.setStroke(kotlinx.coroutines.x_2.k(owner, 2), 0xFFFFFFFF);
                selectedBadge.setTextColor(0xFFFFFFFF);
            } else {
                badgeBg.setColor(0x33000000);
                badgeBg.setStroke(kotlinx.coroutines.x_2.k(owner, 2), 0xCCFFFFFF);
                selectedBadge.setTextColor(0x00000000);
            }
            selectedBadge.setBackground(badgeBg);
            mediaHolder.selectionFrame.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final int getItemCount() {
        // The extra 1 is the camera cell, so an empty mediaList still shows one cell.
        return activity.mediaList.size() + 1;
    }
}
