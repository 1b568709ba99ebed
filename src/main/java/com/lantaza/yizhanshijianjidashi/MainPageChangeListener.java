package com.lantaza.yizhanshijianjidashi;

import androidx.viewpager2.widget.ViewPager2;

import com.xiaozhou.gremorelib.outmanager.StepProcessor;

/** ViewPager2 页面切换监听。 */
public final class MainPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        // This selects the matching tab first, then reports the same position to StepProcessor.
        MainActivity mainActivity = activity;
        mainActivity.selectTab(position);
        StepProcessor.stepHomeChangeTab(mainActivity, position);
    }
}
