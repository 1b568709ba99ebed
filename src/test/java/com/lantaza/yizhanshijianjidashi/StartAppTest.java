/*
 * Runs one full start of the app and prints the visible texts at three steps: the launcher, the
 * consent dialog and the screen reached. Assertions between the steps check the consent dialog's
 * state, the flag FkManager reports before and after agreement, and that exactly one MainActivity
 * is started. report prints an activity's name and the joined texts, and returns the list so the
 * last check can count it.
 */
package com.lantaza.yizhanshijianjidashi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiaozhou.gremorelib.fk.manager.FkManager;

import databinding.PrivacyBinding;
import kotlinx.coroutines.x_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app (README: {@code mvn -q test -Dtest=StartAppTest}): the manifest's launcher on a
 * first start, the consent dialog answered with its agree button, the loading, then the screen
 * reached, printed with the texts on it; consent is kept and one MainActivity opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void startApp() {
        SplashActivity splash = Launch.launcher(false);
        shadowOf(Looper.getMainLooper()).idle();
        report("Launcher", splash, splash.getWindow().getDecorView());
        // An alpha of 1 on the sparkle glyph means its fade-in has completed after the looper
        // idles.
        assertEquals(1f, splash.binding.glyphSparkle.getAlpha(), 0f);
        PrivacyBinding consent = (PrivacyBinding) x_2.policyDialog.binding;
        report("Consent dialog", splash, consent.getRoot());
        assertEquals(0, x_2.policyDialog.variant);
        // The consent text carries exactly two links within its first 100 characters.
        assertEquals(2, ((Spanned) consent.tvDesc.getText()).getSpans(0, 100, ClickableSpan.class).length);
        assertFalse(FkManager.canGotoStartLoading());
        consent.btnAgree.performClick();
        // Only the agree click turns canGotoStartLoading from false to true.
        assertTrue(FkManager.canGotoStartLoading());
        Launch.finishLoading(splash);
        assertTrue(splash.isFinishing());
        MainActivity main = Launch.next(splash, MainActivity.class);
        // No second activity is queued after MainActivity.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = report("Reached", main, main.getWindow().getDecorView());
        assertEquals(0, main.binding.viewPager.getCurrentItem());
        // The reached screen must show more than four non-empty texts, and its pager must be on
        // page 0.
        assertTrue(shown.size() > 4);
    }

    private static List<String> report(String step, Activity activity, View root) {
        List<String> shown = visibleTexts(root, new ArrayList<>());
        System.out.println(step + ": " + activity.getClass().getName());
        System.out.println("  on screen: " + String.join(" | ", shown));
        return shown;
    }

    private static List<String> visibleTexts(View v, List<String> out) {
        // isShown is false for a view whose ancestors are hidden, so returning here skips the
        // whole subtree.
        if (!v.isShown()) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // Empty texts are skipped, and newlines become spaces so each text prints on the one
            // line joined with " | ".
            out.add(((TextView) v).getText().toString().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) visibleTexts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }
}
