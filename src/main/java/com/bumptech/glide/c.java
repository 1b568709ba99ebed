package com.bumptech.glide;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.xiaozhou.gremorelib.IShowListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlinx.coroutines.x_2;

/**
 * Date and duration texts for the screens, and the ad code's FullInterstitial and second splash state.
 */
public final class c {

    /** FullInterstitial: the cached ad, and true while a load runs. */
    public static TTFullScreenVideoAd fullInterstitialAd;
    public static boolean fullInterstitialLoading = false;
    /** Stored splash ad of SecondSplashShower. */
    public static CSJSplashAd secondSplashAd;
    /** Whether the policy dialog shows a native ad in its ad container; no switch turns it on. */
    public static boolean policyNativeAdEnabled;

    private c() {
    }

    /** "yyyy-MM-dd HH:mm"; callers drop the year with substring(5). */
    public static String formatDateTime(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(ms));
    }

    /** The suffix of new project names: month, day and time, e.g. "0312-1405". */
    public static String newProjectSuffix() {
        return new SimpleDateFormat("MMdd-HHmm", Locale.US).format(new Date());
    }

    /** Seconds as clock text: "m:ss", or "h:mm:ss" from an hour on. */
    public static String formatDuration(double seconds) {
        long total = (long) Math.max(0, seconds);
        long h = total / 3600;
        long m = total % 3600 / 60;
        long s = total % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%d:%02d", m, s);
    }

    /** A hash capacity that holds size entries at the default load factor without a rehash. */
    public static int hashCapacity(int size) {
        if (size < 3) {
            return size + 1;
        }
        return size < (1 << 30) ? (int) (size / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }

    /** Drops the frames up to and including the last one of className, so the trace starts at its caller. */
    public static <T extends Throwable> T trimStackTraceTo(String className, T throwable) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(java.util.Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }

    /** Shows the cached FullInterstitial ad; with none ready the listener hears a forced end. */
    public static void showFullInterstitial(Activity activity, IShowListener listener) {
        x_2.showCachedFullScreen(activity, fullInterstitialAd, listener, 3, "FullInterstitialShower");
    }
}
