/*
 * Reward callback that starts the editor export when the reward ends, unless the activity is
 * already finishing.
 */
package com.lantaza.yizhanshijianjidashi;

import com.xiaozhou.gremorelib.outmanager.listener.IOutRewardCallback;

import export.ArticleLoaderCallback;

// 激励广告回调：激励结束后执行导出。
public final class RewardCallback implements IOutRewardCallback, ArticleLoaderCallback {
  public final EditorActivity activity;

  public RewardCallback(EditorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRewardEnd() {
    if (!activity.isFinishing()) {
      activity.startExport();
    }
  }
}
