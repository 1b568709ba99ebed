package com.lantaza.yizhanshijianjidashi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.lantaza.yizhanshijianjidashi.data.AppStore;
import com.xiaozhou.gremorelib.outmanager.StepProcessor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Starts the app as a user would: the manifest's launcher, then each screen from the intent the
 * previous one started. Activities it builds keep their controllers, so a screen that finishes is
 * paused, stopped and destroyed like on a device once the next one is up.
 */
public final class Launch {
    private static final Map<Activity, ActivityController<?>> controllers = new IdentityHashMap<>();

    private Launch() {
    }

    /** Consent kept: launcher SplashActivity, its loading, then the MainActivity it starts (resumed). */
    public static MainActivity toMain() {
        SplashActivity splash = launcher(true);
        finishLoading(splash);
        return next(splash, MainActivity.class);
    }

    /**
     * A fresh start of the process (the app's static state cleared), consent kept or not, then the
     * manifest's launcher activity built from its launch intent and resumed.
     */
    public static SplashActivity launcher(boolean consentKept) {
        controllers.clear();
        AppStore.instance = null;
        StepProcessor.resetActivityCount();
        StepProcessor.setBackground(false);
        StepProcessor.setCanAwakeSplash(true);
        if (consentKept) {
            StepProcessor.stepAgreePolicy();
        }
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no launcher activity in the manifest", intent);
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return build(SplashActivity.class, intent).get();
    }

    /** Runs the main looper until the splash's loading has ended and it finishes (at most 20 s). */
    public static void finishLoading(SplashActivity splash) {
        for (int i = 0; i < 200 && !splash.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Builds and resumes the activity that {@code from} started last, from that intent, asserting
     * its class. A finishing {@code from} is then stopped and destroyed.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started no activity", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = build(type, intent).get();
        ActivityController<?> fromController = controllers.get(from);
        if (fromController != null && from.isFinishing()) {
            Lifecycle.State state = ((LifecycleOwner) from).getLifecycle().getCurrentState();
            if (state.isAtLeast(Lifecycle.State.RESUMED)) fromController.pause();
            if (state.isAtLeast(Lifecycle.State.STARTED)) fromController.stop();
            fromController.destroy();
            controllers.remove(from);
        }
        return activity;
    }

    /** The controller of an activity built here, to drive its lifecycle (stop, restart, resume). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> controller(T activity) {
        return (ActivityController<T>) controllers.get(activity);
    }

    /**
     * The app runs in one task: an activity is its root only when no other activity of the app is
     * alive (a splash woken from the background opens on top of the running screens).
     */
    private static <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
        boolean taskRoot = true;
        for (Activity alive : controllers.keySet()) {
            taskRoot &= alive.isFinishing();
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        shadowOf(controller.get()).setIsTaskRoot(taskRoot);
        controllers.put(controller.get(), controller.setup());
        return controller;
    }
}
