package com.lantaza.yizhanshijianjidashi;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lantaza.yizhanshijianjidashi.base.BaseActivity;
import com.lantaza.yizhanshijianjidashi.databinding.ActivityMainBinding;

import app.privacy.dialog.ExitDialog;
import ui.StatusBarHelper;

/**
 * 主页：ViewPager2 承载四个 tab 页，底部导航切换，中间按钮打开相机。
 * 启动 intent 与 onNewIntent 里的 int extra "tab" 选中对应页。
 */
public class MainActivity extends BaseActivity {
    public ActivityMainBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 底部导航避开系统导航栏
        StatusBarHelper.fitNavigationBar(binding.bottomNavWrapper);

        binding.viewPager.setAdapter(new MainPagerAdapter(this));
        binding.viewPager.registerOnPageChangeCallback(new MainPageChangeListener(this));

        // 导航点击：type 0 切换到对应页
        binding.navCreate.setOnClickListener(new ClickListener(this, 0, 0));
        binding.navConvert.setOnClickListener(new ClickListener(this, 1, 0));
        binding.navGallery.setOnClickListener(new ClickListener(this, 2, 0));
        binding.navProfile.setOnClickListener(new ClickListener(this, 3, 0));
        binding.navCaptureButton.setOnClickListener(new TargetClickDispatcher(0, this));

        selectTab(0);
        showTab(getIntent());
    }

    /**
     * launchMode singleTop and CLEAR_TOP|SINGLE_TOP callers (ProfileClickListener,
     * EditorLayoutRunnable) bring the running instance here with the "tab" extra.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showTab(intent);
    }

    /** Switches to the page in the intent's "tab" extra; without one the current page stays. */
    private void showTab(Intent intent) {
        if (intent == null || !intent.hasExtra("tab")) return;
        int tab = intent.getIntExtra("tab", 0);
        binding.viewPager.setCurrentItem(tab, false);
        selectTab(tab);
    }

    /** 选中项的图标与文字用主色并加粗，其余用浅色。 */
    public void selectTab(int index) {
        LinearLayout[] items = {binding.navCreate, binding.navConvert, binding.navGallery, binding.navProfile};
        ImageView[] icons = {binding.navCreateIcon, binding.navConvertIcon, binding.navGalleryIcon, binding.navProfileIcon};
        TextView[] labels = {binding.tvNavCreateLabel, binding.tvNavConvertLabel, binding.tvNavGalleryLabel, binding.tvNavProfileLabel};
        int on = ContextCompat.getColor(this, R.color.coral);
        int off = ContextCompat.getColor(this, R.color.ink_faint);
        for (int i = 0; i < items.length; i++) {
            boolean selected = i == index;
            items[i].setSelected(selected);
            icons[i].setImageTintList(ColorStateList.valueOf(selected ? on : off));
            labels[i].setTextColor(selected ? on : off);
            labels[i].setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    /** 返回键弹出退出确认框。 */
    @Override
    public void onBackPressed() {
        new ExitDialog(this, this).show();
    }
}
