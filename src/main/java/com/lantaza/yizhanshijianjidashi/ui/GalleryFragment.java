/*
 * Shows the exported works held by AppStore as a two-column grid of cards, and rebuilds the grid
 * every time the fragment resumes. onCreateView creates the binding and caches the store. onResume
 * calls refreshGallery and then asks OutNativeProcessor to fill the ad container. refreshGallery
 * takes a snapshot of the works and builds each card through createWorkCard. Taps on a card's
 * thumbnail or trash icon go to GalleryItemClickListener with this fragment, the work, and code 0
 * or 1. The binding is null between onDestroyView and the next onCreateView, so view work checks
 * it first.
 */
package com.lantaza.yizhanshijianjidashi.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.c;
import com.lantaza.yizhanshijianjidashi.R;
import com.lantaza.yizhanshijianjidashi.base.BaseFragment;
import com.lantaza.yizhanshijianjidashi.data.AppStore;
import com.lantaza.yizhanshijianjidashi.data.model.Work;
import com.lantaza.yizhanshijianjidashi.databinding.FragmentGalleryBinding;
import com.lantaza.yizhanshijianjidashi.widget.EmptyState;
import com.xiaozhou.gremorelib.outmanager.OutNativeProcessor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.convert.GalleryItemClickListener;
import kotlinx.coroutines.x_2;

public class GalleryFragment extends BaseFragment {
    /** Read into unused locals by the preview and delete taps. */
    public static final int DEFAULT_FLAG2 = 0;
    /** Read into unused locals by the thumbnail load. */
    public static final int REQUEST_CODE = 0;
    /**
     * Set in onCreateView and cleared in onDestroyView; refreshGallery returns early while it is
     * null.
     */
    public FragmentGalleryBinding binding;
    /**
     * Fetched once per view creation; its works list is only read while holding the store's own
     * monitor.
     */
    public AppStore store;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saved) {
        binding = FragmentGalleryBinding.inflate(inflater, container, false);
        store = AppStore.getInstance(requireContext());
        BaseFragment.applyTopInsets(binding.galleryHeader);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view tree go, since the fragment can outlive it; later
        // calls then see null and skip view work.
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebuilding on every resume picks up works that were added or removed while another
        // screen was in front.
        refreshGallery();
        // The ad goes into a container inside the binding, so it is only requested while a view
        // exists.
        if (binding != null) {
            // 作品页的广告
            OutNativeProcessor.showNativeAd(requireActivity(), binding.adContainer, "tab_gallery");
        }
    }

    public final void refreshGallery() {
        if (binding == null) {
            return;
        }
        List<Work> works;
        // Copying under the store's lock gives the loop its own snapshot, so code that changes
        // store.works under the same lock cannot alter the list during layout.
        synchronized (store) {
            works = new ArrayList<>(store.works);
        }
        // Old cards or the empty state are removed first; otherwise each refresh would stack a
        // second copy of the grid.
        binding.gridHolder.removeAllViews();

        // With no works, a single EmptyState view replaces the grid and the method stops there.
        if (works.isEmpty()) {
            EmptyState empty = new EmptyState(requireContext());
            empty.setContent(R.drawable.ic_gallery, "还没有导出作品", "完成剪辑后点击导出，作品就会出现在这里，可随时播放和管理");
            binding.gridHolder.addView(empty);
            return;
        }

        // 两列网格布局
        LinearLayout grid = new LinearLayout(requireContext());
        grid.setOrientation(LinearLayout.VERTICAL);
        binding.gridHolder.addView(grid);

        // One gap value serves as the top margin between rows and as the width of the spacer
        // between the two cards in a row.
        int gap = x_2.k(requireContext(), 12.0F);
        // Each pass handles works i and i+1; with five works the rows hold (0,1), (2,3), and 4
        // paired with a hidden copy.
        for (int i = 0; i < works.size(); i += 2) {
            LinearLayout rowLayout = new LinearLayout(requireContext());
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams rowLP = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only rows after the first get a top margin, so the grid starts flush with its
            // holder.
            if (i > 0) {
                rowLP.topMargin = gap;
            }
            rowLayout.setLayoutParams(rowLP);

            // 左列
            rowLayout.addView(createWorkCard(works.get(i)));

            // Both branches add the same spacer, so every row is card, gap, card; the second card
            // is either the next work or a hidden copy of the first.
            if (i + 1 < works.size()) {
                View spacer = new View(requireContext());
                rowLayout.addView(spacer, new LinearLayout.LayoutParams(gap, 1));
                rowLayout.addView(createWorkCard(works.get(i + 1)));
            } else {
                View spacer = new View(requireContext());
                rowLayout.addView(spacer, new LinearLayout.LayoutParams(gap, 1));
                // With an odd count, the last row gets an invisible copy of its own card.
                // INVISIBLE still takes layout space, so with the 1f weight the lone card keeps
                // half the row width instead of stretching across the whole row.
                View ghost = createWorkCard(works.get(i));
                ghost.setVisibility(View.INVISIBLE);
                rowLayout.addView(ghost);
            }
            grid.addView(rowLayout);
        }
    }

    /**
     * Builds one card. A thumbnail frame stacks a gradient, an optional image, a play badge and a
     * duration label. Below it sits an info section with the name, resolution and fps, date, and
     * delete icon. The card is returned unattached; its zero width and 1f weight only take effect
     * inside the horizontal row that refreshGallery places it in.
     */
    public final LinearLayout createWorkCard(Work w) {
        final LinearLayout card = new LinearLayout(requireContext());
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(x_2.k(requireContext(), 24.0F));
        bg.setStroke(x_2.k(requireContext(), 1.0F), 0xFFEFE7DE);
        card.setBackground(bg);

        // 软阴影效果
        card.setClipToOutline(true);
        // Together with the clip set just above, the rounded background supplies the outline that
        // both crops children to the 24 radius and casts this elevation shadow.
        card.setElevation(x_2.k(requireContext(), 1.0F));

        // Zero width with weight 1 lets a row split its space equally between two cards, after the
        // fixed spacer is taken out.
        LinearLayout.LayoutParams cardLP = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        card.setLayoutParams(cardLP);

        // 缩略图区域
        FrameLayout thumbFrame = new FrameLayout(requireContext());
        // Code 0 marks a tap on the thumbnail; the trash icon further down uses code 1 with the
        // same work.
        thumbFrame.setOnClickListener(new GalleryItemClickListener(this, w, 0));
        card.addView(thumbFrame, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        thumbFrame.post(new androidx.camera.core.impl.TaskDispatcher(18, thumbFrame));

        // 颜色渐变底色
        GradientDrawable thumbBg = new GradientDrawable();
        // Works without a color get a fixed default. A non-null value must be a string that
        // Color.parseColor accepts; otherwise it throws IllegalArgumentException and the card is
        // not built.
        String grad = w.color != null ? w.color : "#ff6a45";
        thumbBg.setColors(new int[]{Color.parseColor(grad), 0xFF241C2E});
        thumbBg.setOrientation(GradientDrawable.Orientation.TR_BL);
        // 过渡渐变
        View thumbGradient = new View(requireContext());
        thumbGradient.setBackground(thumbBg);
        // FrameLayout draws children in the order they are added: gradient, image, play overlay,
        // then duration badge. The gradient therefore only shows where no image covers it.
        thumbFrame.addView(thumbGradient, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // A null or empty thumb skips the image view entirely and leaves the gradient as the
        // thumbnail.
        if (!TextUtils.isEmpty(w.thumb)) {

            ImageView thumbImg = new ImageView(requireContext());
            thumbImg.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // The image view is attached before loading begins. The load then runs on its own
            // thread named thumb-load, started once for each card that has a thumbnail, which
            // keeps it off the UI thread.
            thumbFrame.addView(
                    thumbImg,
                    new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
            );

            // 后台线程加载缩略图
            new Thread(new androidx.camera.core.impl.utils.ArgumentTaskDispatcher(15, w.thumb, thumbImg), "thumb-load").start();
        }

        // 播放覆盖层
        FrameLayout playOverlay = new FrameLayout(requireContext());
        GradientDrawable playIcon = androidx.activity.a_2.b(0x40FFFFFF);
        // A radius far larger than the 48 overlay gives it fully rounded ends, so it draws as a
        // circle.
        playIcon.setCornerRadius(x_2.k(requireContext(), 999.0F));
        playOverlay.setBackground(playIcon);
        ImageView playIconView = new ImageView(requireContext());
        playIconView.setImageResource(R.drawable.ic_play);
        playIconView.setColorFilter(0xFFFFFFFF);
        playOverlay.addView(playIconView, new FrameLayout.LayoutParams(
                x_2.k(requireContext(), 22.0F), x_2.k(requireContext(), 22.0F), Gravity.CENTER));
        // The 48 overlay is centred in the thumbnail frame, with the 22 play icon centred inside
        // it.
        thumbFrame.addView(playOverlay, new FrameLayout.LayoutParams(
                x_2.k(requireContext(), 48.0F), x_2.k(requireContext(), 48.0F), Gravity.CENTER));

        // 时长标签
        TextView durationBadge = new TextView(requireContext());
        durationBadge.setText(c.formatDuration(w.duration));
        durationBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        durationBadge.setTypeface(Typeface.DEFAULT_BOLD);
        durationBadge.setTextColor(0xFFFFFFFF);
        GradientDrawable durationBg = new GradientDrawable();

        durationBg.setColor(0x66000000);

        durationBg.setCornerRadius(x_2.k(requireContext(), 4.0F));

        durationBadge.setBackground(durationBg);

        durationBadge.setPadding(x_2.k(requireContext(), 6.0F), x_2.k(requireContext(), 2.0F),
                x_2.k(requireContext(), 6.0F), x_2.k(requireContext(), 2.0F));
        // BOTTOM|END gravity pins the badge to the lower trailing corner. The margins are set as
        // right and bottom, so the 8 offset always applies on the right side.
        FrameLayout.LayoutParams durationLP = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        durationLP.rightMargin = x_2.k(requireContext(), 8.0F);
        durationLP.bottomMargin = x_2.k(requireContext(), 8.0F);
        thumbFrame.addView(durationBadge, durationLP);

        // 底部信息区
        LinearLayout infoSection = new LinearLayout(requireContext());
        infoSection.setOrientation(LinearLayout.VERTICAL);
        int infoPad = x_2.k(requireContext(), 12.0F);
        infoSection.setPadding(infoPad, infoPad, infoPad, infoPad);
        card.addView(infoSection);

        // 作品名称
        TextView workName = new TextView(requireContext());
        workName.setText(w.name);
        workName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.5f);
        workName.setTypeface(Typeface.DEFAULT_BOLD);
        workName.setTextColor(0xFF26202B);
        // Long names stay on one line and are cut with an ellipsis at the end, so the name row
        // keeps one line's height.
        workName.setSingleLine();
        workName.setEllipsize(TextUtils.TruncateAt.END);
        infoSection.addView(workName);

        // 分辨率和帧率
        TextView workInfo = new TextView(requireContext());
        // Locale.US keeps the fps digits ASCII whatever the device locale; a null resolution is
        // printed as the word null.
        workInfo.setText(String.format(Locale.US, "%s · %dfps", w.resolution, w.fps));
        workInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        workInfo.setTextColor(0xFFA49DAB);
        LinearLayout.LayoutParams infoLP = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        infoLP.topMargin = x_2.k(requireContext(), 2.0F);
        infoSection.addView(workInfo, infoLP);

        LinearLayout meta = new LinearLayout(
                requireContext()
        );

        meta.setOrientation(
                LinearLayout.HORIZONTAL
        );

        meta.setGravity(
                Gravity.CENTER_VERTICAL
        );

        LinearLayout.LayoutParams metaLP =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );

        metaLP.topMargin =
                x_2.k(
                        requireContext(),
                        4.0F
                );

        meta.setLayoutParams(
                metaLP
        );

        TextView date =
                new TextView(requireContext());

        // Only the text after the first five characters of c.formatDateTime's result is shown; a result shorter
        // than five characters throws StringIndexOutOfBoundsException.
        date.setText(
                c.formatDateTime(w.exportedAt).substring(5)
        );

        date.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                10.5f
        );

        date.setTextColor(
                0xFFA49DAB
        );

        // Weight 1 lets the date take all leftover width, which pushes the trash icon to the end
        // of the row.
        meta.addView(
                date,
                new LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                )
        );

        ImageView delete =
                new ImageView(requireContext());

        delete.setImageResource(
                R.drawable.ic_trash
        );

        delete.setColorFilter(
                0xFFA49DAB
        );

        meta.addView(
                delete,
                new LinearLayout.LayoutParams(
                        x_2.k(requireContext(), 16.0F),
                        x_2.k(requireContext(), 16.0F)
                )
        );

        // Code 1 marks the delete tap; the listener gets the same work object the card was built
        // from.
        delete.setOnClickListener(new GalleryItemClickListener(this, w, 1));

        infoSection.addView(meta);

        return card;
    }
}
