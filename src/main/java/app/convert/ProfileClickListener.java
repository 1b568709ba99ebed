/*
 * Dispatches a click on the profile screen by mode. Modes 0, 3 and 5 start FeedbackActivity,
 * CollectedInfoActivity and ProjectsActivity. Modes 1, 2 and 4 pass "user", "privacy" and "third"
 * to the fragment's openWebView. Any other value returns to MainActivity with a "tab" extra of 2.
 */
package app.convert;

import android.content.Intent;
import android.view.View;

import com.lantaza.yizhanshijianjidashi.CollectedInfoActivity;
import com.lantaza.yizhanshijianjidashi.FeedbackActivity;
import com.lantaza.yizhanshijianjidashi.MainActivity;
import com.lantaza.yizhanshijianjidashi.ProjectsActivity;
import com.lantaza.yizhanshijianjidashi.ui.ProfileFragment;

public final class ProfileClickListener implements View.OnClickListener {

    /** 0:意见反馈 1:用户协议 2:隐私政策 3:已收集信息 4:第三方 SDK
        5:跳转 ProjectsActivity 其他:回到 MainActivity 的第 2 个 tab */
    public final int mode;
    public final ProfileFragment fragment;

    public ProfileClickListener(ProfileFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                fragment.startActivity(new Intent(fragment.requireContext(), FeedbackActivity.class));
                break;
            case 1:
                fragment.openWebView("user");
                break;
            case 2:
                fragment.openWebView("privacy");
                break;
            case 3:
                fragment.startActivity(new Intent(fragment.requireContext(), CollectedInfoActivity.class));
                break;
            case 4:
                fragment.openWebView("third");
                break;
            case 5:
                fragment.startActivity(new Intent(fragment.requireContext(), ProjectsActivity.class));
                break;
            default:
                // requireContext throws IllegalStateException if the fragment is detached when
                // clicked.
                Intent intentSwitch = new Intent(fragment.requireContext(), MainActivity.class);
                intentSwitch.putExtra("tab", 2);
                // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task is kept and
                // every activity above it is finished. That instance then gets the intent through
                // onNewIntent instead of being recreated. If no instance exists, a new one starts.
                intentSwitch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                fragment.startActivity(intentSwitch);
                break;
        }
    }
}
