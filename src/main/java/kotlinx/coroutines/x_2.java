package kotlinx.coroutines;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.d_2;

/**
 * Stateless static helpers shared by the screens and the ad code.
 */
public final class x_2 {

    private x_2() {
    }

    /** dp → px with the display density, rounded like d_2.dpToPxDensity. */
    public static int k(Context context, float dp) {
        return d_2.dpToPxDensity(context, dp);
    }

    /** Logs a step name; only when d_2.logEnabled is on. */
    public static void c(String message) {
        if (d_2.logEnabled) {
            Log.d("yzsjjds", message);
        }
    }

    /** Attaches suppressed to cause, unless they are the same throwable. */
    public static void e(Throwable cause, Throwable suppressed) {
        if (cause != suppressed) {
            cause.addSuppressed(suppressed);
        }
    }
}
