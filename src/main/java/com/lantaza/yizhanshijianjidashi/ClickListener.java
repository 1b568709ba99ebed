package com.lantaza.yizhanshijianjidashi;

import android.view.View;

import app.dialog.ExportOptions;

// 分发器：主页 tab 点击（type 0，切换 ViewPager）与选项点击（其余 type，写入所选值并执行回调）。
public final class ClickListener implements View.OnClickListener {
  public final int type;
  public final Object target;
  public final int index;

  /**
   * target comes first and type last. type 0 needs a MainActivity target; any other type needs a
   * ChoiceHolder.
   */
  public ClickListener(Object target, int index, int type) {
    this.type = type;
    this.target = target;
    this.index = index;
  }

  @Override
  public void onClick(View view) {
    switch (type) {
      case 0: {
        MainActivity tabActivity = (MainActivity) target;
        // The page switches without animation, then the tab state is set to the same index.
        tabActivity.binding.viewPager.setCurrentItem(index, false);
        tabActivity.selectTab(index);
        break;
      }

      default: {
        androidx.camera.camera2.interop.ChoiceDispatcher holder = (androidx.camera.camera2.interop.ChoiceDispatcher) target;
        // holder.kind 8 writes a resolution into a one-element String[]; any other value writes a
        // frame rate into an int[]. index must be valid for that array.
        switch (holder.kind) {
          case 8:
            ((String[]) holder.target)[0] = ExportOptions.resolutions[index];
            ((Runnable) holder.argument).run();
            break;

          default:
            ((int[]) holder.target)[0] = ExportOptions.frameRates[index];
            ((Runnable) holder.argument).run();
            break;
        }
        break;
      }
    }
  }
}
