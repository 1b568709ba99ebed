package callback;

import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.c;
import com.bumptech.glide.d_2;
import com.lantaza.yizhanshijianjidashi.EditorActivity;
import com.lantaza.yizhanshijianjidashi.ProjectsActivity;
import com.lantaza.yizhanshijianjidashi.data.model.Project;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.xiaozhou.gremorelib.outmanager.listener.IOutRewardCallback;

/**
 * Ad callback picked by kind. Kind 25: the "new_project" reward on the all-projects screen has
 * ended, so an untitled project is created and opened fresh, as HomeFragment.createUntitledProject
 * does. Kind 26: the dislike callback of a feed ad (FeedAdShower); target is its container.
 */
public final class DislikeCallback implements IOutRewardCallback, TTAdDislike.DislikeInteractionCallback {
    public final int kind;
    public final Object target;

    public DislikeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRewardEnd() {
        switch (kind) {
            case 25: {
                ProjectsActivity activity = (ProjectsActivity) target;
                Project project = activity.projectRepository.addProject("未命名项目 " + c.newProjectSuffix());
                d_2.D(activity, "已创建项目并保存到草稿");
                EditorActivity.openEditor(activity, project.id, true);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onSelected(int position, String reason, boolean enforce) {
        switch (kind) {
            case 26: {
                // Picking a reason empties and hides the container, as NativeDislikeListener does.
                FrameLayout container = (FrameLayout) target;
                container.removeAllViews();
                container.setVisibility(View.GONE);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onCancel() {
    }
}
