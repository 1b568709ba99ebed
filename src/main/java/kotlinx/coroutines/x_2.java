package kotlinx.coroutines;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.d_2;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.lantaza.yizhanshijianjidashi.ClickDispatcher;
import com.lantaza.yizhanshijianjidashi.R;
import com.permissionx.guolindev.PermissionX;
import com.xiaozhou.gremorelib.IShowListener;

import java.util.ArrayList;

import ad.VideoAdCallback;
import app.dialog.TextCallback;
import util.ActivityResultHandler;

/**
 * Static helpers shared by the screens and the ad code, and the ad code's RiskFullInt and splash state.
 */
public final class x_2 {

    /** RiskFullInt: true while a load runs. */
    public static boolean riskFullIntLoading = false;
    /** RiskFullInt: when the last ad was shown (ms). */
    public static long riskFullIntShownAt;
    /** RiskFullInt: the cached ad and the last shown one. */
    public static TTFullScreenVideoAd riskFullIntAd;
    public static TTFullScreenVideoAd shownRiskFullIntAd;
    /** Stored splash ads of SplashShower and RiskSplashShower. */
    public static CSJSplashAd splashAd;
    public static CSJSplashAd riskSplashAd;
    /** The consent dialog on screen: the policy dialog, then the retention dialog after a decline. */
    public static app.privacy.dialog.PrivacyDialog policyDialog;

    private x_2() {
    }

    /** Shows the policy dialog (variant 0) centred; outside taps do not close it. */
    public static void showPolicyDialog(Activity activity, com.xiaozhou.gremorelib.IPolicyDialogCallback callback) {
        policyDialog = new app.privacy.dialog.PrivacyDialog(activity, callback, activity, 0);
        policyDialog.setCanceledOnTouchOutside(false);
        policyDialog.getWindow().setGravity(Gravity.CENTER);
        policyDialog.show();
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

    /**
     * Text input dialog: the hint is the title and the field's hint, initial the text to edit.
     * 确定 dismisses and passes the text to callback; 取消 dismisses and passes null.
     */
    public static void showTextInputDialog(Activity activity, String initial, String hint, TextCallback callback) {
        Dialog dialog = new Dialog(activity, R.style.AppDialog);
        int pad = k(activity, 24f);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable cardBg = androidx.activity.a_2.b(-1);
        cardBg.setCornerRadius(k(activity, 24f));
        content.setBackground(cardBg);
        content.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(activity);
        title.setText(hint);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(-14278613);
        title.setGravity(Gravity.CENTER);
        content.addView(title, new LinearLayout.LayoutParams(-1, -2));

        EditText input = new EditText(activity);
        input.setText(initial);
        input.setHint(hint);
        input.setSingleLine();
        input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        input.setTextColor(-14278613);
        input.setBackgroundResource(R.drawable.bg_input);
        int inputPad = k(activity, 14f);
        input.setPadding(inputPad, k(activity, 12f), inputPad, k(activity, 12f));
        // The cursor starts after the current name.
        input.setSelection(input.getText().length());
        LinearLayout.LayoutParams ip = new LinearLayout.LayoutParams(-1, -2);
        ip.topMargin = k(activity, 16f);
        content.addView(input, ip);

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams bl = new LinearLayout.LayoutParams(-1, -2);
        bl.topMargin = k(activity, 20f);
        content.addView(buttons, bl);

        TextView cancel = d_2.createButton(activity, "取消", false, false);
        LinearLayout.LayoutParams cp = new LinearLayout.LayoutParams(0, k(activity, 48f), 1f);
        cp.rightMargin = k(activity, 12f);
        buttons.addView(cancel, cp);
        cancel.setOnClickListener(new ClickDispatcher(2, dialog, callback));

        TextView ok = d_2.createButton(activity, "确定", true, false);
        buttons.addView(ok, new LinearLayout.LayoutParams(0, k(activity, 48f), 1f));
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            callback.onText(input.getText().toString());
        });

        dialog.setContentView(content);
        Window w = dialog.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(0));
            int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.78);
            w.setLayout(Math.min(width, k(activity, 300f)), -2);
            w.setWindowAnimations(R.style.DialogAnimPop);
        }
        dialog.show();
    }

    /**
     * Permission rationale: a dialog with title and reason; 去授权 asks for permissions through
     * action, 取消 reports a refusal through cancel.
     */
    public static void showPermissionRationale(Activity activity, String title, String reason, java.util.ArrayList<String> permissions,
                         util.PermissionRationaleAction action, util.PermissionRationaleCancel cancel) {
        d_2.showConfirmDialog(activity, title, reason, "去授权", false, confirmed -> {
            if (confirmed) {
                action.request(permissions);
            } else {
                cancel.run();
            }
        });
    }

    /**
     * A choice tile of a sheet: a rounded icon badge (bgColor, icon tinted tintColor) over its
     * label, taking an equal share of a horizontal row.
     */
    public static android.view.View createChoiceTile(Context context, String label, int iconRes, int bgColor, int tintColor,
                                      android.view.View.OnClickListener listener) {
        LinearLayout tile = new LinearLayout(context);
        tile.setOrientation(LinearLayout.VERTICAL);
        tile.setGravity(Gravity.CENTER);
        int pad = k(context, 16f);
        tile.setPadding(0, pad, 0, pad);
        GradientDrawable bg = androidx.activity.a_2.b(-264206);
        bg.setCornerRadius(k(context, 16f));
        tile.setBackground(bg);
        tile.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1f));
        android.widget.FrameLayout badge = new android.widget.FrameLayout(context);
        GradientDrawable badgeBg = androidx.activity.a_2.b(bgColor);
        badgeBg.setCornerRadius(k(context, 14f));
        badge.setBackground(badgeBg);
        android.widget.ImageView icon = new android.widget.ImageView(context);
        icon.setImageResource(iconRes);
        icon.setColorFilter(tintColor);
        badge.addView(icon, new android.widget.FrameLayout.LayoutParams(k(context, 24f), k(context, 24f), Gravity.CENTER));
        tile.addView(badge, new LinearLayout.LayoutParams(k(context, 48f), k(context, 48f)));
        TextView text = new TextView(context);
        text.setText(label);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        text.setTypeface(Typeface.DEFAULT_BOLD);
        text.setTextColor(-14278613);
        LinearLayout.LayoutParams tp = new LinearLayout.LayoutParams(-2, -2);
        tp.topMargin = k(context, 8f);
        tile.addView(text, tp);
        tile.setOnClickListener(listener);
        return tile;
    }

    /** A trim handle: a white rounded grip with a short dark bar in its middle. */
    public static android.view.View createTrimHandle(Context context) {
        android.widget.FrameLayout grip = new android.widget.FrameLayout(context);
        GradientDrawable bg = androidx.activity.a_2.b(-1);
        bg.setCornerRadius(k(context, 4f));
        grip.setBackground(bg);
        android.view.View bar = new android.view.View(context);
        GradientDrawable barBg = androidx.activity.a_2.b(-9673360);
        barBg.setCornerRadius(k(context, 1f));
        bar.setBackground(barBg);
        grip.addView(bar, new android.widget.FrameLayout.LayoutParams(k(context, 2f), k(context, 16f), Gravity.CENTER));
        return grip;
    }

    /** Attaches suppressed to cause, unless they are the same throwable. */
    public static void addSuppressed(Throwable cause, Throwable suppressed) {
        if (cause != suppressed) {
            cause.addSuppressed(suppressed);
        }
    }

    /** Shows the cached RiskFullInt ad; with none ready the listener hears a forced end. */
    public static void showRiskFullInt(Activity activity, IShowListener listener) {
        // Any kind but 0-4 takes VideoAdCallback's RiskFullInt branches.
        showCachedFullScreen(activity, riskFullIntAd, listener, 5, "RiskFullIntShower");
    }

    /**
     * Shows a cached full-screen ad with a VideoAdCallback of the given kind (showRiskFullInt here,
     * c.showFullInterstitial); with no activity or no ready ad the listener hears a forced end and tag
     * is logged.
     */
    public static void showCachedFullScreen(Activity activity, TTFullScreenVideoAd ad, IShowListener listener,
                                            int kind, String tag) {
        if (activity == null || ad == null || ad.getMediationManager() == null || !ad.getMediationManager().isReady()) {
            if (listener != null) {
                listener.onForceEnd(false);
            }
            c(tag);
            return;
        }
        ad.setFullScreenVideoAdInteractionListener(new VideoAdCallback(listener, kind));
        ad.showFullScreenVideoAd(activity);
    }

    /**
     * Asks for read access to the device's images and videos (READ_MEDIA_IMAGES and READ_MEDIA_VIDEO
     * from API 33, READ_EXTERNAL_STORAGE before) and tells handler whether all were granted.
     */
    public static void requestMediaPermissions(FragmentActivity activity, ActivityResultHandler handler) {
        ArrayList<String> permissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 33) {
            permissions.add("android.permission.READ_MEDIA_IMAGES");
            permissions.add("android.permission.READ_MEDIA_VIDEO");
        } else {
            permissions.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        PermissionX.init(activity).permissions(permissions)
                .request((allGranted, grantedList, deniedList) -> handler.onResult(allGranted));
    }
}
