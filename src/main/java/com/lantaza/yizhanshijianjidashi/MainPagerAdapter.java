package com.lantaza.yizhanshijianjidashi;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lantaza.yizhanshijianjidashi.ui.ConvertFragment;
import com.lantaza.yizhanshijianjidashi.ui.GalleryFragment;
import com.lantaza.yizhanshijianjidashi.ui.HomeFragment;
import com.lantaza.yizhanshijianjidashi.ui.ProfileFragment;

/** 主页四个 tab 页：0 创作、1 转换、2 作品、3 我的。 */
public final class MainPagerAdapter extends FragmentStateAdapter {

    public MainPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new ConvertFragment();
            case 2:
                return new GalleryFragment();
            default:
                return new ProfileFragment();
        }
    }

    @Override
    public int getItemCount() {
        return 4;
    }
}
