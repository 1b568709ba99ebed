/*
 * Runnable that copies offsetX into the ClipTimeline's rotation and offsetY into its filterIndex,
 * then runs onComplete, which must not be null.
 */
package com.lantaza.yizhanshijianjidashi;

import app.export.ClipTimeline;

// 「应用」执行体：第一个 int 写入旋转、第二个写入滤镜索引，然后执行完成回调。
public final class ApplyRunnable implements Runnable {
  public final ClipTimeline state;
  public final int offsetX;
  public final int offsetY;
  public final Runnable onComplete;

  public ApplyRunnable(ClipTimeline state, int offsetX, int offsetY, Runnable onComplete) {
    this.state = state;
    this.offsetX = offsetX;
    this.offsetY = offsetY;
    this.onComplete = onComplete;
  }

  @Override
  public void run() {
    state.rotation = offsetX;
    state.filterIndex = offsetY;
    onComplete.run();
  }
}
