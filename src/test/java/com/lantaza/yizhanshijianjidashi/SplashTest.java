/*
 * Tests the splash consent flow on a first start, the splash that wakes when the app returns from
 * the background, and MainActivity's exit dialog. The consent dialog is reached through the static
 * x_2.policyDialog. Its variant is 0 for the policy view, whose binding is a PrivacyBinding, and 1
 * after one refusal, whose binding is a RetentionBinding. Agreeing in either view leads through
 * Launch.finishLoading to MainActivity. Refusing twice finishes the splash, and
 * FkManager.canGotoStartLoading stays false.
 */
package com.lantaza.yizhanshijianjidashi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.KeyEvent;
import android.text.style.ClickableSpan;

import app.privacy.dialog.ExitDialog;
import app.privacy.dialog.PrivacyDialog;
import databinding.ExitBinding;
import databinding.PrivacyBinding;
import databinding.RetentionBinding;
import kotlinx.coroutines.x_2;

import com.xiaozhou.gremorelib.fk.manager.FkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Splash, consent dialogs, loading, wake from background, exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /** First start: the launcher, glyphs floated in, the policy dialog waiting for an answer. */
    private SplashActivity firstStart() {
        SplashActivity splash = Launch.launcher(false);
        // Runs pending main-looper work so the consent dialog is showing before a test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private PrivacyBinding policy() {
        // Fails early unless the first-view policy dialog is showing, and only then casts its
        // binding.
        assertTrue(x_2.policyDialog.isShowing());
        assertEquals(0, x_2.policyDialog.variant);
        return (PrivacyBinding) x_2.policyDialog.binding;
    }

    @Test
    public void disagreeThenAgreeOnRetentionOpensMain() {
        SplashActivity splash = firstStart();
        policy().btnCancel.performClick();
        assertEquals(1, x_2.policyDialog.variant);
        ((RetentionBinding) x_2.policyDialog.binding).btnAgree.performClick();
        Launch.finishLoading(splash);
        Launch.next(splash, MainActivity.class);
    }

    @Test
    public void disagreeTwiceFinishesSplashWithoutMain() {
        SplashActivity splash = firstStart();
        policy().btnCancel.performClick();
        PrivacyDialog retention = x_2.policyDialog;
        assertTrue(retention.isShowing());
        ((RetentionBinding) retention.binding).btnExit.performClick();
        // Advances ten seconds of looper time so the delayed exit work has run before the splash
        // and dialog are checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        assertTrue(splash.isFinishing());
        assertFalse(retention.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(FkManager.canGotoStartLoading());
    }

    @Test
    public void policyLinksOpenTheirDocuments() {
        SplashActivity splash = firstStart();
        PrivacyBinding policy = policy();
        // The spans are collected from the first 100 characters of the description; link 0 opens
        // the "user" document and link 1 the "privacy" one.
        ClickableSpan[] links = ((Spanned) policy.tvDesc.getText()).getSpans(0, 100, ClickableSpan.class);
        links[0].onClick(policy.tvDesc);
        assertEquals("user", Launch.next(splash, WebViewActivity.class).getIntent().getStringExtra("kind"));
        links[1].onClick(policy.tvDesc);
        assertEquals("privacy", Launch.next(splash, WebViewActivity.class).getIntent().getStringExtra("kind"));
    }

    @Test
    public void laterStartSkipsDialog() {
        Launch.toMain();
        // Launch.toMain takes the later-start path, where no dialog of any kind has been shown.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void backFromBackgroundWakesSplashThatClosesOnItsOwn() {
        MainActivity main = Launch.toMain();
        // Pausing and stopping, then restarting and resuming, makes MainActivity start a splash
        // with NEW_TASK. peek leaves that intent queued so Launch.next can still take it.
        Launch.controller(main).pause().stop();
        Launch.controller(main).restart().resume();
        Intent wake = shadowOf(main).peekNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, wake.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        SplashActivity woken = Launch.next(main, SplashActivity.class);
        Launch.finishLoading(woken);
        assertTrue(woken.isFinishing());
        // The woken splash finishes after loading without starting another activity.
        assertNull(shadowOf(woken).getNextStartedActivity());
    }

    @Test
    public void backShowsExitDialogThatCloseAndCancelDismiss() {
        MainActivity main = Launch.toMain();
        // The exit dialog is triggered by dispatching both the key-down and the key-up event.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ExitDialog exit = (ExitDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        ((ExitBinding) exit.binding).btnClose.performClick();
        assertFalse(exit.isShowing());
        // The second path opens the dialog through onBackPressed; cancel dismisses it and main
        // keeps running.
        main.onBackPressed();
        exit = (ExitDialog) ShadowDialog.getLatestDialog();
        ((ExitBinding) exit.binding).btnCancel.performClick();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());
    }
}
