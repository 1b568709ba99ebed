/*
 * Handles taps on one project entry in ProjectsActivity, with the action code and project fixed at
 * construction. Codes 0 and 2, and any code outside 0 to 3, open that project in the editor with
 * the flag false. Code 1 asks for a new name and code 3 asks to confirm deletion, and both dialogs
 * report to a ProjectActionCallback bound to the same project.
 */
package com.lantaza.yizhanshijianjidashi;

import android.view.View;

import com.lantaza.yizhanshijianjidashi.data.model.Project;

public final class ProjectActionClickListener implements View.OnClickListener {
    public final int action;
    public final ProjectsActivity activity;
    public final Project project;

    public ProjectActionClickListener(ProjectsActivity projectsActivity, Project project, int i) {
        this.action = i;
        this.activity = projectsActivity;
        this.project = project;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        Project project = this.project;
        ProjectsActivity projectsActivity = this.activity;
        switch (i) {
            case 0:
                EditorActivity.openEditor(projectsActivity, project.id, false);
                return;
            case 1:
                kotlinx.coroutines.x_2.showTextInputDialog(projectsActivity, project.name, "输入项目名称", new ProjectActionCallback(projectsActivity, project));
                return;
            case 2:
                EditorActivity.openEditor(projectsActivity, project.id, false);
                return;
            case 3:
                // The message is built from the prompt prefix, the project's name and the suffix;
                // "删除" labels the confirm button and the true argument goes to the dialog
                // unchanged.
                com.bumptech.glide.d_2.showConfirmDialog(projectsActivity, "删除项目", androidx.activity.a_2.q(new StringBuilder("确定删除「"), project.name, "」吗？删除后无法恢复。"), "删除", true, new ProjectActionCallback(projectsActivity, project));
                return;
            default:
                EditorActivity.openEditor(projectsActivity, project.id, false);
                return;
        }
    }
}
