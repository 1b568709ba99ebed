/*
 * Builds the home screen. It wires the header, start, new-project, tool and all-projects buttons
 * to HomeClickListener, and on each resume lists up to three recent projects from AppStore as
 * cards above a native ad. Each button gets its own integer code. Project cards send taps to
 * ClickDispatcher with code 4 and the project. runAction wraps a RewardAction in a
 * MediaRequestHandler. createUntitledProject adds a project to the store and opens EditorActivity on
 * it.
 */
package com.lantaza.yizhanshijianjidashi.ui;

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
import com.bumptech.glide.d_2;
import com.lantaza.yizhanshijianjidashi.ClickDispatcher;
import com.lantaza.yizhanshijianjidashi.EditorActivity;
import com.lantaza.yizhanshijianjidashi.R;
import com.lantaza.yizhanshijianjidashi.base.BaseFragment;
import com.lantaza.yizhanshijianjidashi.data.AppStore;
import com.lantaza.yizhanshijianjidashi.data.model.Project;
import com.lantaza.yizhanshijianjidashi.databinding.FragmentHomeBinding;
import com.xiaozhou.gremorelib.outmanager.OutNativeProcessor;
import com.xiaozhou.gremorelib.outmanager.OutRewardAdProcessor;

import java.util.List;

import app.convert.HomeClickListener;
import app.convert.RewardAction;
import media.MediaRequestHandler;
import kotlinx.coroutines.x_2;

public class HomeFragment extends BaseFragment {
    /**
     * Only non-null between onCreateView and onDestroyView, which is why onResume checks it before
     * touching views.
     */
    public FragmentHomeBinding binding;
    public AppStore store;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saved) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        store = AppStore.getInstance(requireContext());

        // 顶部间距处理
        BaseFragment.applyTopInsets(binding.homeHeader);

        View brandTitle = binding.tvBrandTitle;
        // Posting defers the title work to the UI message queue, so it runs after onCreateView has
        // returned the root view.
        brandTitle.post(new androidx.camera.core.impl.utils.ArgumentTaskDispatcher(17, this, brandTitle));

        // 导航点击事件
        binding.btnMe.setOnClickListener(new HomeClickListener(this, 0));
        binding.btnStartCreate.setOnClickListener(new HomeClickListener(this, 1));
        binding.btnNewProject.setOnClickListener(new HomeClickListener(this, 2));
        binding.toolCamera.setOnClickListener(new HomeClickListener(this, 3));
        binding.toolConvert.setOnClickListener(new HomeClickListener(this, 4));
        binding.toolGallery.setOnClickListener(new HomeClickListener(this, 5));
        binding.btnAllProjects.setOnClickListener(new HomeClickListener(this, 6));

        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Lets the view tree go; onResume skips view work while this is null.
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (binding != null) {
            // 获取项目列表数据
            List<Project> list = store.getProjects();
            // Clearing first keeps repeated resumes from appending duplicate cards.
            binding.listRecent.removeAllViews();

            if (list.isEmpty()) {
                binding.cardEmpty.setVisibility(View.VISIBLE);
            } else {
                binding.cardEmpty.setVisibility(View.GONE);

                // 显示最近3个项目
                int count = Math.min(3, list.size());
                for (int i = 0; i < count; i++) {
                    ViewGroup row = binding.listRecent;
                    row.addView(createHomeProjectCard(list.get(i)));
                }
            }
        }
        if (binding != null) {
            // 首页的广告
            OutNativeProcessor.showNativeAd(requireActivity(), binding.adContainer, "tab_home");
        }
    }

    /**
     * 创建首页项目卡片
     */
    private LinearLayout createHomeProjectCard(final Project p) {
        // Sizes are x_2.k results for fixed numbers, computed once and reused. Pad serves as the
        // card padding, the bottom margin and the text column's side margins.
        int pad = x_2.k(getContext(), 12.0F);
        int gap = x_2.k(getContext(), 4.0F);

        LinearLayout card = new LinearLayout(getContext());
        card.setOrientation(LinearLayout.HORIZONTAL);
        card.setGravity(Gravity.CENTER_VERTICAL);
        card.setBackgroundResource(R.drawable.bg_card);
        card.setPadding(pad, pad, pad, pad);

        LinearLayout.LayoutParams cardLP = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A bottom margin equal to the padding separates the cards stacked in listRecent.
        cardLP.bottomMargin = pad;
        card.setLayoutParams(cardLP);

        // 左侧图标
        FrameLayout iconWrap = new FrameLayout(getContext());
        GradientDrawable iconBg = androidx.activity.a_2.b(0xFFEAE2FF);
        iconBg.setCornerRadius(x_2.k(getContext(), 16.0F));
        iconWrap.setBackground(iconBg);
        ImageView iconView = new ImageView(getContext());
        iconView.setImageResource(R.drawable.ic_edit);
        iconView.setColorFilter(0xFF7C4DFF);
        iconWrap.addView(iconView, new FrameLayout.LayoutParams(
                x_2.k(getContext(), 26.0F), x_2.k(getContext(), 26.0F), Gravity.CENTER));
        card.addView(iconWrap, new LinearLayout.LayoutParams(
                x_2.k(getContext(), 64.0F), x_2.k(getContext(), 64.0F)));

        // 中间文字信息
        LinearLayout info = new LinearLayout(getContext());
        info.setOrientation(LinearLayout.VERTICAL);
        // Zero width with weight 1 lets the text column fill the space between the 64 icon box and
        // the 20 arrow, so long titles are cut with an ellipsis rather than pushing the arrow out.
        LinearLayout.LayoutParams infoLP = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        infoLP.leftMargin = pad;
        infoLP.rightMargin = pad;

        // 项目名称
        TextView title = new TextView(getContext());
        title.setText(p.name);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(0xFF26202B);
        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.END);
        info.addView(title);

        // 段数和更新时间
        TextView meta = new TextView(getContext());
        // p.clips must be non-null. The date part drops the first five characters of c.formatDateTime's result
        // and throws if that result is shorter.
        meta.setText(p.clips.size() + " 段素材 · 更新于 " + c.formatDateTime(p.updatedAt).substring(5));
        meta.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        meta.setTextColor(0xFFA49DAB);
        LinearLayout.LayoutParams metaLP = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Integer division halves gap, rounding down when it is odd.
        metaLP.topMargin = gap / 2;
        info.addView(meta, metaLP);

        // 草稿标签
        TextView draftTag = new TextView(getContext());
        // Every card gets the same draft tag, whatever the project's contents.
        draftTag.setText("草稿");
        draftTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        draftTag.setTypeface(Typeface.DEFAULT_BOLD);
        draftTag.setTextColor(0xFFFF6A45);
        GradientDrawable tagBg = new GradientDrawable();
        tagBg.setColor(0xFFFFEDE7);
        tagBg.setCornerRadius(x_2.k(getContext(), 999.0F));
        draftTag.setBackground(tagBg);
        draftTag.setPadding(x_2.k(getContext(), 10.0F), x_2.k(getContext(), 2.0F),
                x_2.k(getContext(), 10.0F), x_2.k(getContext(), 2.0F));
        LinearLayout.LayoutParams tagLP = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagLP.topMargin = x_2.k(getContext(), 6.0F);
        info.addView(draftTag, tagLP);
        card.addView(info, infoLP);

        // 右侧箭头
        ImageView arrow = new ImageView(getContext());
        arrow.setImageResource(R.drawable.ic_chevron);
        arrow.setColorFilter(0xFFA49DAB);
        card.addView(arrow, new LinearLayout.LayoutParams(
                x_2.k(getContext(), 20.0F), x_2.k(getContext(), 20.0F)));

        // Code 4 together with the project tells ClickDispatcher which action to run for this
        // card.
        card.setOnClickListener(new ClickDispatcher(4, this, p));

        return card;
    }

    /**
     * 激励视频处理
     */
    public final void runAction(String pid, RewardAction onComplete) {

        // The callback carries code 19, this fragment and onComplete; what runs after the ad
        // depends on MediaRequestHandler.
        OutRewardAdProcessor.showRewardAd(requireActivity(), pid, new MediaRequestHandler(19, this, onComplete));
    }

    /**
     * 创建空项目
     */
    public static void createUntitledProject(HomeFragment self) {

        // The name is the fixed prefix followed by c.newProjectSuffix()'s text. addProject returns the stored
        // project whose id is handed to the editor below.
        Project project =
                self.store.addProject("未命名项目 " + c.newProjectSuffix());

        d_2.D(self.requireActivity(), "已创建项目并保存到草稿");

        // The editor receives the new project's id and true; requireContext throws if self is no
        // longer attached.
        EditorActivity.openEditor(
                self.requireContext(),
                project.id, true
        );
    }
}
