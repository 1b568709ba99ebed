/*
 * Routes a click on the home screen by its fixed mode. Modes 0, 4 and 5 switch the host
 * MainActivity to pager pages 3, 1 and 2. Modes 1, 2, 3 and any other value hand a string key and
 * a HomeNavigationTask to the fragment's runAction, which decides when that task runs.
 */
package app.convert;

import android.view.View;

import com.lantaza.yizhanshijianjidashi.MainActivity;
import com.lantaza.yizhanshijianjidashi.ui.HomeFragment;

public final class HomeClickListener implements View.OnClickListener {

    /** 0:切换到第 3 页 1:开始创作 2:新建项目 3:相机 4:切换到第 1 页 5:切换到第 2 页 其他:全部项目 */
    public final int mode;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // The keys map to task modes unevenly: "start_create" uses task mode 0, "camera" uses 1,
        // "new_project" uses 2 and the fallback "all_projects" uses 3, so changing a number here
        // changes the destination.
        switch (mode) {
            case 0:
                // requireActivity throws IllegalStateException while the fragment is detached, and
                // the cast requires the host to be MainActivity.
                MainActivity mainActivity0 = (MainActivity) fragment.requireActivity();
                // The page is set without smooth scrolling, and selectTab gets the same index so
                // the tab highlight matches the page.
                mainActivity0.binding.viewPager.setCurrentItem(3, false);
                mainActivity0.selectTab(3);
                break;
            case 1:
                fragment.runAction("start_create", new HomeNavigationTask(fragment, 0));
                break;
            case 2:
                fragment.runAction("new_project", new HomeNavigationTask(fragment, 2));
                break;
            case 3:
                fragment.runAction("camera", new HomeNavigationTask(fragment, 1));
                break;
            case 4:
                MainActivity mainActivity1 = (MainActivity) fragment.requireActivity();
                mainActivity1.binding.viewPager.setCurrentItem(1, false);
                mainActivity1.selectTab(1);
                break;
            case 5:
                MainActivity mainActivity2 = (MainActivity) fragment.requireActivity();
                mainActivity2.binding.viewPager.setCurrentItem(2, false);
                mainActivity2.selectTab(2);
                break;
            default:
                fragment.runAction("all_projects", new HomeNavigationTask(fragment, 3));
                break;
        }
    }
}
