/*
 * Performs the home-screen navigation that runAction lets run. Task modes 0 and 2 both create an
 * untitled project through HomeFragment, mode 1 opens CameraActivity and any other mode opens
 * ProjectsActivity.
 */
package app.convert;

import android.content.Intent;

import com.lantaza.yizhanshijianjidashi.CameraActivity;
import com.lantaza.yizhanshijianjidashi.ProjectsActivity;
import com.lantaza.yizhanshijianjidashi.ui.HomeFragment;

public final class HomeNavigationTask implements RewardAction {

    /** 0、2:新建项目 1:打开相机 其他:打开项目列表 */
    public final int mode;
    public final HomeFragment fragment;

    public HomeNavigationTask(HomeFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: // startCreate
                HomeFragment.createUntitledProject(fragment);
                break;
            case 1: // openCamera
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when this runs, so the activity is not started in that case.
                fragment.startActivity(new Intent(fragment.requireContext(), CameraActivity.class));
                break;
            case 2: // newProject
                HomeFragment.createUntitledProject(fragment);
                break;
            default: // viewAllProjects
                fragment.startActivity(new Intent(fragment.requireContext(), ProjectsActivity.class));
                break;
        }
    }
}
