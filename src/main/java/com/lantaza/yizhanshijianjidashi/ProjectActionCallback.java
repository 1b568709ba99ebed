/*
 * Callback for one Project in ProjectsActivity: a confirmed choice deletes it from the store, a
 * text entry renames it, and both then refresh the project list.
 */
package com.lantaza.yizhanshijianjidashi;

import com.lantaza.yizhanshijianjidashi.data.AppStore;
import com.lantaza.yizhanshijianjidashi.data.OuidRequest;
import com.lantaza.yizhanshijianjidashi.data.model.Project;

import app.dialog.BooleanCallback;
import app.dialog.TextCallback;

// 项目操作的双场景回调：onChoice → 删除确认；onText → 重命名输入。
public final class ProjectActionCallback implements TextCallback, BooleanCallback {
  public final ProjectsActivity activity;   // 持有所属的 ProjectsActivity（触发删除/重命名）
  public final Project project;

  public ProjectActionCallback(ProjectsActivity activity, Project project) {
    this.activity = activity;
    this.project = project;
  }

  @Override
  public void onChoice(boolean confirmed) {
    if (!confirmed) return;
    AppStore store = activity.projectRepository;
    String id = project.id;
    synchronized (store) {
      // 从后往前找到同 id 的项目并移除，随后保存
      for (int i = store.projects.size() - 1; i >= 0; i--) {
        if (((Project) store.projects.get(i)).id.equals(id)) {
          store.projects.remove(i);
          break;
        }
      }
      store.save();
    }
    com.bumptech.glide.d_2.D(activity, "项目已删除");
    activity.refreshProjectList();
  }

  @Override
  public void onText(String newName) {
    // Null cancels; any other text, even empty, goes as packageName in an OuidRequest to
    // updateProject for this project's id.
    if (newName == null) return;
    OuidRequest request = new OuidRequest();
    request.packageName = newName;
    activity.projectRepository.updateProject(project.id, request);
    com.bumptech.glide.d_2.D(activity, "已重命名");
    activity.refreshProjectList();
  }
}
