package ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bumptech.glide.d_2;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.xiaozhou.gremorelib.IShowListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.x_2;

@RunWith(RobolectricTestRunner.class)
public class FullScreenRewardCallbackTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> heard = new ArrayList<>();
    private final IShowListener listener = new IShowListener() {
        @Override
        public void onAdLoadEnd(boolean success) {
            heard.add("load " + success);
        }

        @Override
        public void onForceEnd(boolean success) {
            heard.add("end " + success);
        }

        @Override
        public void onAdShow(String ecpm) {
            heard.add("show");
        }

        @Override
        public void onAdReward() {
            heard.add("reward");
        }
    };

    @Test
    public void secondInterstitialLoadClearsFlagAndKeepsCachedAd() {
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        d_2.b = true;
        FullScreenRewardCallback callback = new FullScreenRewardCallback(activity, listener, 0);
        callback.onFullScreenVideoAdLoad(ad);
        callback.onFullScreenVideoCached();
        callback.onFullScreenVideoCached(ad);

        assertFalse(d_2.b);
        assertSame(ad, d_2.fullScreenVideoAd);
        // The stand-in's interstitial switch is off, so the show step ends at once.
        assertEquals(List.of("load true", "end false"), heard);
    }

    @Test
    public void riskAdCachedWithinASecondDestroysTheShownAdLater() {
        TTFullScreenVideoAd shown = new TTFullScreenVideoAd();
        TTFullScreenVideoAd next = new TTFullScreenVideoAd();
        x_2.i = shown;
        x_2.j = System.currentTimeMillis();

        new FullScreenRewardCallback(activity, listener, 3).onFullScreenVideoCached(next);
        // The new ad shows at once and becomes the shown one; the earlier one lives a second more.
        assertEquals(List.of("show", "end true"), heard);
        assertSame(next, x_2.i);
        assertTrue(shown.getMediationManager().isReady());

        shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);
        assertFalse(shown.getMediationManager().isReady());
        assertTrue(next.getMediationManager().isReady());
        assertSame(next, x_2.i);
    }
}
