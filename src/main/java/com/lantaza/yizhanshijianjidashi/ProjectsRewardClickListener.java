/*
 * Shows a reward ad under the "new_project" placement on tap, passing a DislikeCallback with code
 * 25 bound to the projects screen. Code 0 and every other code take the same path, so the action
 * value never changes the behaviour.
 */
package com.lantaza.yizhanshijianjidashi;

import android.view.View;

import com.xiaozhou.gremorelib.outmanager.OutRewardAdProcessor;

public final class ProjectsRewardClickListener implements View.OnClickListener {
    public final int action;
    public final ProjectsActivity activity;

    public ProjectsRewardClickListener(ProjectsActivity projectsActivity, int i) {
        this.action = i;
        this.activity = projectsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        ProjectsActivity projectsActivity = this.activity;
        switch (i) {
            case 0:
                OutRewardAdProcessor.showRewardAd(projectsActivity, "new_project", new callback.DislikeCallback(25, projectsActivity));
                return;
            default:
                OutRewardAdProcessor.showRewardAd(projectsActivity, "new_project", new callback.DislikeCallback(25, projectsActivity));
                return;
        }
    }
}
