package app.convert;

import com.lantaza.yizhanshijianjidashi.ui.ConvertFragment;
import com.xiaozhou.gremorelib.outmanager.listener.IOutRewardCallback;

public final class ConvertRewardCallback implements IOutRewardCallback {
    public final ConvertFragment fragment;

    public ConvertRewardCallback(ConvertFragment convertFragment) {
        this.fragment = convertFragment;
    }

    @Override
    public void onRewardEnd() {
        ConvertFragment convertFragment = this.fragment;
        // The ad can end after the fragment's view is gone, so conversion starts only while
        // binding exists and the fragment is added.
        if (convertFragment.binding != null && convertFragment.isAdded()) {
            convertFragment.startConversion();
        }
    }
}
