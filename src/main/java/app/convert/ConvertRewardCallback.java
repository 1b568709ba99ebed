package app.convert;

import com.bumptech.glide.d_2;
import com.lantaza.yizhanshijianjidashi.ui.ConvertFragment;
import com.xiaozhou.gremorelib.outmanager.listener.IOutRewardCallback;

import java.io.File;

import convert.ConvertCallback;

/**
 * Starts the conversion when the "convert" reward ad ends, and is that conversion's callback:
 * progress and the result come back here on the main thread.
 */
public final class ConvertRewardCallback implements IOutRewardCallback, ConvertCallback {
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

    @Override
    public void progress(int percent) {
        this.fragment.progress = percent;
        this.fragment.updateProgressBar();
    }

    /**
     * Ends the run: success shows 转换完成 at 100% with the banner; failure toasts msg and the
     * progress card hides again. The panel rebuild returns quietly once the view is gone.
     */
    @Override
    public void result(boolean ok, File out, String msg) {
        ConvertFragment convertFragment = this.fragment;
        convertFragment.converting = false;
        convertFragment.finished = ok;
        if (ok) {
            convertFragment.progress = 100;
        } else if (convertFragment.isAdded()) {
            d_2.D(convertFragment.requireActivity(), msg);
        }
        convertFragment.rebuildContent();
    }
}
