/*
 * Builds the profile tab in code on top of an inflated binding: a gradient header card with two
 * tappable stat tiles, a five-row menu list and a two-line footer, each added into holder views
 * from the layout. onCreateView assembles everything and fills the tile counts once. onResume
 * refreshes the counts again and asks OutNativeProcessor to show a native ad in the binding's ad
 * container. The counts come from the shared AppStore instance and are written into the
 * projectCountView and worksCountView fields, which createStatItem styles. onDestroyView clears
 * the binding, and both the count refresh and the ad request skip their work once it is null.
 */
package com.lantaza.yizhanshijianjidashi.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.a_2;

import com.lantaza.yizhanshijianjidashi.R;
import com.lantaza.yizhanshijianjidashi.WebViewActivity;
import com.lantaza.yizhanshijianjidashi.base.BaseFragment;
import com.lantaza.yizhanshijianjidashi.data.AppStore;
import com.lantaza.yizhanshijianjidashi.databinding.FragmentProfileBinding;
import com.xiaozhou.gremorelib.outmanager.OutNativeProcessor;

import java.util.ArrayList;

import app.convert.ProfileClickListener;
import kotlinx.coroutines.x_2;

public class ProfileFragment extends BaseFragment {

    public static final int INITIAL_COUNT = 0;

    /**
     * Holds the inflated views only between onCreateView and onDestroyView; outside that window it
     * is null, which is what refreshCounts and onResume test before touching views.
     */
    public FragmentProfileBinding binding;
    public AppStore store;
    /**
     * Count labels are kept as fields so refreshCounts can rewrite them after the view is built;
     * createStatItem styles them and places them inside the tiles.
     */
    public TextView projectCountView;
    public TextView worksCountView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because this method returns the root and the fragment host adds
        // it to the container.
        binding = FragmentProfileBinding.inflate(inflater, container, false);
        store = AppStore.getInstance(requireContext());

        applyTopInsets(binding.profileHeader);

        // Profile card
        FrameLayout card = new FrameLayout(requireContext());
        GradientDrawable cardBg = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[]{0xFFFF8A5C, 0xFFFF5C8A, 0xFF8A5CFF});
        cardBg.setCornerRadius(x_2.k(requireContext(), 28));
        card.setBackground(cardBg);
        // Clipping to the rounded outline keeps the blur circle inside the card, since negative
        // margins push that circle past the top-right corner.
        card.setClipToOutline(true);
        card.setElevation(x_2.k(requireContext(), 4));
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the card spans the holder's width and
        // takes its height from its content.
        binding.avatarHolder.addView(card, new FrameLayout.LayoutParams(-1, -2));

        View blur = new View(requireContext());
        GradientDrawable blurBg = a_2.b(0x26FFFFFF);
        // The 999 radius is far above half of the 112 size, and GradientDrawable caps an oversized
        // radius, so the shape draws fully rounded.
        blurBg.setCornerRadius(x_2.k(requireContext(), 999));
        blur.setBackground(blurBg);
        FrameLayout.LayoutParams blurLp = new FrameLayout.LayoutParams(x_2.k(requireContext(), 112), x_2.k(requireContext(), 112));
        blurLp.gravity = Gravity.END | Gravity.TOP;
        // Pulling the circle up and right by 24 lets part of it hang outside the card, leaving
        // only a partial circle in the corner.
        blurLp.topMargin = -x_2.k(requireContext(), 24);
        blurLp.rightMargin = -x_2.k(requireContext(), 24);
        card.addView(blur, blurLp);

        int pad = x_2.k(requireContext(), 20);
        LinearLayout cardContent = new LinearLayout(requireContext());
        cardContent.setOrientation(LinearLayout.VERTICAL);
        cardContent.setPadding(pad, pad, pad, pad);

        // Avatar row
        LinearLayout headerRow = new LinearLayout(requireContext());
        headerRow.setOrientation(LinearLayout.HORIZONTAL);
        headerRow.setGravity(Gravity.CENTER_VERTICAL);

        TextView avatarLabel = new TextView(requireContext());
        avatarLabel.setText("我");
        avatarLabel.setGravity(Gravity.CENTER);
        avatarLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        avatarLabel.setTypeface(Typeface.DEFAULT_BOLD);
        avatarLabel.setTextColor(0xFFFF6A45);
        GradientDrawable avatarBg = new GradientDrawable();
        avatarBg.setColor(0xF2FFFFFF);
        avatarBg.setCornerRadius(x_2.k(requireContext(), 24));
        avatarLabel.setBackground(avatarBg);
        headerRow.addView(avatarLabel, new LinearLayout.LayoutParams(x_2.k(requireContext(), 64), x_2.k(requireContext(), 64)));

        LinearLayout nameInfo = new LinearLayout(requireContext());
        nameInfo.setOrientation(LinearLayout.VERTICAL);
        TextView nameTv = new TextView(requireContext());
        nameTv.setText("一站式剪辑大师");
        nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        nameTv.setTypeface(Typeface.DEFAULT_BOLD);
        nameTv.setTextColor(0xFFFFFFFF);
        nameInfo.addView(nameTv);

        TextView subtitle = new TextView(requireContext());
        subtitle.setText("本地账户 · 数据保存在本机");
        subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.5f);
        subtitle.setTextColor(0xD9FFFFFF);
        LinearLayout.LayoutParams subLp = new LinearLayout.LayoutParams(-2, -2);
        subLp.topMargin = x_2.k(requireContext(), 2);
        nameInfo.addView(subtitle, subLp);
        // Width 0 with weight 1 lets the name column take all the width left after the 64-unit
        // avatar and its 16-unit margin.
        LinearLayout.LayoutParams nameInfoLp = new LinearLayout.LayoutParams(0, -2, 1);
        nameInfoLp.leftMargin = x_2.k(requireContext(), 16);
        headerRow.addView(nameInfo, nameInfoLp);
        cardContent.addView(headerRow);

        // Stat items
        LinearLayout statsRow = new LinearLayout(requireContext());
        statsRow.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams statsLp = new LinearLayout.LayoutParams(-1, -2);
        statsLp.topMargin = x_2.k(requireContext(), 20);
        cardContent.addView(statsRow, statsLp);

        projectCountView = new TextView(requireContext());
        // Listener codes 5 and 6 set the two stat tiles apart from the menu rows, which use codes
        // 0 to 4.
        LinearLayout projectStat = createStatItem(R.drawable.ic_edit, "我的项目", projectCountView, new ProfileClickListener(this, 5));
        // Both tiles use width 0 and weight 1, so they split the row evenly; only the second gets
        // a left margin, leaving a single 12-unit gap between them.
        LinearLayout.LayoutParams psLp = new LinearLayout.LayoutParams(0, -2, 1);
        psLp.leftMargin = 0;
        statsRow.addView(projectStat, psLp);

        worksCountView = new TextView(requireContext());
        LinearLayout worksStat = createStatItem(R.drawable.ic_gallery, "作品集", worksCountView, new ProfileClickListener(this, 6));
        int gap = x_2.k(requireContext(), 12);
        LinearLayout.LayoutParams wsLp = new LinearLayout.LayoutParams(0, -2, 1);
        wsLp.leftMargin = gap;
        statsRow.addView(worksStat, wsLp);

        card.addView(cardContent, new FrameLayout.LayoutParams(-1, -2));

        // Menu card
        binding.menuHolder.setBackgroundResource(R.drawable.bg_card);
        binding.menuHolder.setElevation(x_2.k(requireContext(), 1));

        // menuData, iconResources and colors are parallel arrays read with the same index, so a
        // row added to one must be added to all three.
        String[][] menuData = {
            {"反馈 & 投诉", "广告投诉与产品反馈"},
            {"用户协议", "查看服务条款"},
            {"隐私政策", "了解隐私保护措施"},
            {"已收集个人信息清单", "查看信息收集情况"},
            {"第三方共享个人信息清单", "查看共享说明"}
        };
        int[] iconResources = {R.drawable.ic_feedback, R.drawable.ic_doc, R.drawable.ic_shield, R.drawable.ic_list, R.drawable.ic_share};
        int[][] colors = {{0xFFFFE4DA, 0xFFFF6A45}, {0xFFEAE2FF, 0xFF7C4DFF}, {0xFFD6F6EE, 0xFF17C3A2},
                          {0xFFFFE4DA, 0xFFFF6A45}, {0xFFEAE2FF, 0xFF7C4DFF}};
        // The bound of 5 is fixed rather than taken from menuData.length; adding a sixth row
        // without raising it leaves that row out, and raising it without growing every array
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 5; i++) {
            // A divider goes in before every row except the first, so dividers appear only between
            // rows: five rows get four dividers.
            if (i > 0) {
                View div = new View(requireContext());
                div.setBackgroundColor(0xFFEFE7DE);
                binding.menuHolder.addView(div, new LinearLayout.LayoutParams(-1, x_2.k(requireContext(), 1)));
            }
            // The loop index becomes the listener code, so the feedback row passes 0 and the
            // third-party sharing row passes 4; reordering the arrays changes which code each row
            // passes.
            View.OnClickListener listener = new ProfileClickListener(this, i);
            LinearLayout menuItem = new LinearLayout(requireContext());
            menuItem.setOrientation(LinearLayout.HORIZONTAL);
            menuItem.setGravity(Gravity.CENTER_VERTICAL);
            int itemPad = x_2.k(requireContext(), 16);
            menuItem.setPadding(itemPad, itemPad, itemPad, itemPad);
            menuItem.setOnClickListener(listener);

            FrameLayout iconBox = new FrameLayout(requireContext());
            // colors[i][0] fills the rounded icon box and colors[i][1] tints the icon; rows 3 and
            // 4 reuse the colour pairs of rows 0 and 1.
            GradientDrawable iconBg = a_2.b(colors[i][0]);
            iconBg.setCornerRadius(x_2.k(requireContext(), 16));
            iconBox.setBackground(iconBg);
            ImageView icon = new ImageView(requireContext());
            icon.setImageResource(iconResources[i]);
            icon.setColorFilter(colors[i][1]);
            iconBox.addView(icon, new FrameLayout.LayoutParams(x_2.k(requireContext(), 22), x_2.k(requireContext(), 22), Gravity.CENTER));
            menuItem.addView(iconBox, new LinearLayout.LayoutParams(x_2.k(requireContext(), 44), x_2.k(requireContext(), 44)));

            LinearLayout texts = new LinearLayout(requireContext());
            texts.setOrientation(LinearLayout.VERTICAL);
            TextView title = new TextView(requireContext());
            title.setText(menuData[i][0]);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextColor(0xFF26202B);
            texts.addView(title);
            TextView desc = new TextView(requireContext());
            desc.setText(menuData[i][1]);
            desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            desc.setTextColor(0xFFA49DAB);
            LinearLayout.LayoutParams descLp = new LinearLayout.LayoutParams(-2, -2);
            descLp.topMargin = x_2.k(requireContext(), 1);
            texts.addView(desc, descLp);
            LinearLayout.LayoutParams textsLp = new LinearLayout.LayoutParams(0, -2, 1);
            textsLp.leftMargin = x_2.k(requireContext(), 12);
            textsLp.rightMargin = x_2.k(requireContext(), 8);
            menuItem.addView(texts, textsLp);

            ImageView chevron = new ImageView(requireContext());
            chevron.setImageResource(R.drawable.ic_chevron);
            chevron.setColorFilter(0xFFA49DAB);
            menuItem.addView(chevron, new LinearLayout.LayoutParams(x_2.k(requireContext(), 19), x_2.k(requireContext(), 19)));
            binding.menuHolder.addView(menuItem);
        }

        // Footer
        TextView footnote1 = new TextView(requireContext());
        footnote1.setText("ICP备0000000000号");
        footnote1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        footnote1.setTextColor(0xFFA49DAB);
        LinearLayout.LayoutParams fnLp1 = new LinearLayout.LayoutParams(-2, -2);
        binding.footerHolder.addView(footnote1, fnLp1);

        TextView footnote2 = new TextView(requireContext());
        footnote2.setText("版本 v1.0.0");
        footnote2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        footnote2.setTextColor(0xFFA49DAB);
        LinearLayout.LayoutParams fnLp2 = new LinearLayout.LayoutParams(-2, -2);
        fnLp2.topMargin = x_2.k(requireContext(), 4);
        binding.footerHolder.addView(footnote2, fnLp2);

        // Fills in the counts before the view is returned, so the tiles show real numbers instead
        // of the 0 placeholders even before onResume refreshes them.
        refreshCounts();
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old view tree be released while the fragment instance
        // lives on; every later use of binding must check for null.
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Recounts on every resume, so changes made on another screen show up when the user comes
        // back; refreshCounts returns early on its own if the view is gone.
        refreshCounts();
        if (binding != null) {
            // The ad is placed in the binding's adContainer under the placement key tab_profile,
            // and the request is sent again on each resume.
            OutNativeProcessor.showNativeAd(requireActivity(), binding.adContainer, "tab_profile");
        }
    }

    /**
     * Builds one translucent rounded tile with a white-tinted icon, a bold value line and a
     * smaller label under it. The caller supplies valueView and keeps a reference to it for later
     * updates. A fresh tile is built on every call and is not attached anywhere; the caller adds
     * it to a parent.
     */
    public final LinearLayout createStatItem(int iconRes, String label, TextView valueView, ProfileClickListener listener) {
        LinearLayout item = new LinearLayout(requireContext());
        item.setOrientation(LinearLayout.HORIZONTAL);
        item.setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable itemBg = new GradientDrawable();
        itemBg.setColor(0x33FFFFFF);
        itemBg.setCornerRadius(x_2.k(requireContext(), 16));
        item.setBackground(itemBg);
        int ph = x_2.k(requireContext(), 16);
        int pv = x_2.k(requireContext(), 12);
        item.setPadding(ph, pv, ph, pv);
        // The whole tile is the click target, including its padding, not only the icon or the
        // number.
        item.setOnClickListener(listener);

        ImageView iv = new ImageView(requireContext());
        iv.setImageResource(iconRes);
        iv.setColorFilter(0xFFFFFFFF);
        LinearLayout.LayoutParams iLp = new LinearLayout.LayoutParams(x_2.k(requireContext(), 20), x_2.k(requireContext(), 20));
        iLp.rightMargin = x_2.k(requireContext(), 8);
        item.addView(iv, iLp);

        LinearLayout tw = new LinearLayout(requireContext());
        tw.setOrientation(LinearLayout.VERTICAL);
        // Placeholder text until refreshCounts writes the real value.
        valueView.setText("0");
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        valueView.setTypeface(Typeface.DEFAULT_BOLD);
        valueView.setTextColor(0xFFFFFFFF);
        tw.addView(valueView);

        TextView lbl = new TextView(requireContext());
        lbl.setText(label);
        lbl.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        lbl.setTextColor(0xCCFFFFFF);
        LinearLayout.LayoutParams lLp = new LinearLayout.LayoutParams(-2, -2);
        lLp.topMargin = x_2.k(requireContext(), 2);
        tw.addView(lbl, lLp);
        item.addView(tw);
        return item;
    }

    public final void refreshCounts() {
        // Without a view there are no labels to update, and this guard also stops a call that
        // arrives after onDestroyView from reaching the views.
        if (binding == null) return;
        // Projects are counted straight from the list that getProjects returns, without the lock
        // that the works count below uses.
        projectCountView.setText(String.valueOf(store.getProjects().size()));
        // Copy the works list under the store's lock before counting
        ArrayList<Object> works;
        synchronized (store) {
            works = new ArrayList<>(store.works);
        }
        // The count comes from the copy, so the number shown matches one snapshot: if three
        // entries were copied, the label shows 3 even if the list changes right afterwards.
        worksCountView.setText(String.valueOf(works.size()));
    }

    /**
     * Passes kind as the string extra "kind" and starts WebViewActivity from this fragment's
     * context; requireContext throws IllegalStateException if the fragment is not attached.
     */
    public final void openWebView(String kind) {
        Intent intent = new Intent(requireContext(), WebViewActivity.class);
        intent.putExtra("kind", kind);
        startActivity(intent);
    }
}
