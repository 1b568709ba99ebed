/*
 * Holds one static `Handler` bound to the main looper, for posting work to the UI thread.
 */
package app.privacy.dialog;

import android.os.Handler;
import android.os.Looper;

public abstract class MainHandlerHolder {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
