/*
 * One dialog class serves two screens, chosen by `variant`. 0 is the first privacy consent dialog
 * and any other value is the retention dialog shown after a refusal. `createBinding` inflates the
 * matching layout and checks its required children. `initView` wires buttons to click listeners
 * and builds styled text whose clickable spans call back into `callback`. Both screens size the
 * window to four fifths of the screen width. The listeners read `callback` and `activity` from
 * here, and decline on the first screen creates the second with the same values.
 */
package app.privacy.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import databinding.PrivacyBinding;
import databinding.RetentionBinding;

import com.xiaozhou.gremorelib.IPolicyDialogCallback;
import com.xiaozhou.gremorelib.R;
import com.xiaozhou.gremorelib.outmanager.OutNativeProcessor;
import com.xiaozhou.gremorelib.oututils.AppUtils;
import com.xiaozhou.gremorelib.oututils.ScreenUtils;

public final class PrivacyDialog extends base.BaseBindingDialog {
    /**
     * May be null. Every listener and span checks it before calling.
     */
    public final IPolicyDialogCallback callback;
    /**
     * 0 builds the consent screen. Any other value builds the retention screen. Both
     * `createBinding` and `initView` switch on it, so they must agree on the binding type.
     */
    public final int variant;
    /**
     * Used for strings, colours and ads. It is kept apart from the context the dialog itself is
     * built with.
     */
    public final Activity activity;

    public PrivacyDialog(Context context, IPolicyDialogCallback iPolicyDialogCallback, Activity activity, int i) {
        super(context);
        this.variant = i;
        this.callback = iPolicyDialogCallback;
        this.activity = activity;
    }

    @Override // base.BaseBindingDialog
    public final ViewBinding createBinding() {
        switch (this.variant) {
            case 0:
                View policyView = getLayoutInflater().inflate(R.layout.dialog_policy_v3, null, false);
                // `id` is reassigned before each lookup, so the exception names the first missing
                // view. Only the ad container, both buttons, the description and the title are
                // kept. The other views are only checked for presence.
                int id = R.id.a1j;
                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(policyView, id);
                if (nestedScrollView != null) {
                    id = R.id.ad_container;
                    FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(policyView, id);
                    if (adContainer != null) {
                        id = R.id.btn_agree;
                        LinearLayout btnAgree = (LinearLayout) ViewBindings.findChildViewById(policyView, id);
                        if (btnAgree != null) {
                            id = R.id.btn_cancel;
                            TextView btnCancel = (TextView) ViewBindings.findChildViewById(policyView, id);
                            if (btnCancel != null) {
                                id = R.id.dz1;
                                if (((LinearLayout) ViewBindings.findChildViewById(policyView, id)) != null) {
                                    id = R.id.l48;
                                    if (((ConstraintLayout) ViewBindings.findChildViewById(policyView, id)) != null) {
                                        id = R.id.ocz;
                                        if (((TextView) ViewBindings.findChildViewById(policyView, id)) != null) {
                                            id = R.id.ocz1;
                                            if (((TextView) ViewBindings.findChildViewById(policyView, id)) != null) {
                                                id = R.id.ref_text2;
                                                if (((TextView) ViewBindings.findChildViewById(policyView, id)) != null) {
                                                    id = R.id.ref_text3;
                                                    if (((TextView) ViewBindings.findChildViewById(policyView, id)) != null) {
                                                        id = R.id.ske;
                                                        if (((LinearLayout) ViewBindings.findChildViewById(policyView, id)) != null) {
                                                            id = R.id.tv_desc;
                                                            TextView tvDesc = (TextView) ViewBindings.findChildViewById(policyView, id);
                                                            if (tvDesc != null) {
                                                                id = R.id.tv_title;
                                                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(policyView, id);
                                                                if (tvTitle != null) {
                                                                    return new PrivacyBinding((ConstraintLayout) policyView, adContainer, btnAgree, btnCancel, tvDesc, tvTitle);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a required child is missing from the consent layout.
                throw new NullPointerException("Missing required view with ID: ".concat(policyView.getResources().getResourceName(id)));
            default:
                View retentionView = getLayoutInflater().inflate(R.layout.dialog_retention_v3, null, false);
                // In this layout `btn_agree` is a `TextView`, whereas the consent layout uses a
                // `LinearLayout` for it.
                int retentionId = R.id.btn_agree;
                TextView btnAgreeText = (TextView) ViewBindings.findChildViewById(retentionView, retentionId);
                if (btnAgreeText != null) {
                    retentionId = R.id.btn_exit;
                    TextView btnExit = (TextView) ViewBindings.findChildViewById(retentionView, retentionId);
                    if (btnExit != null) {
                        retentionId = R.id.tv_content;
                        TextView tvContent = (TextView) ViewBindings.findChildViewById(retentionView, retentionId);
                        if (tvContent != null) {
                            retentionId = R.id.tv_title;
                            if (((TextView) ViewBindings.findChildViewById(retentionView, retentionId)) != null) {
                                // Keeps agree, exit and the content text. The title is only
                                // checked for presence.
                                return new RetentionBinding((ConstraintLayout) retentionView, btnAgreeText, btnExit, tvContent);
                            }
                        }
                    }
                }
                // Reached only when a required child is missing from the retention layout.
                throw new NullPointerException("Missing required view with ID: ".concat(retentionView.getResources().getResourceName(retentionId)));
        }
    }

    @Override // base.BaseBindingDialog
    public final void initView() {
        Activity activity = this.activity;
        int i = this.variant;
        switch (i) {
            case 0:
                ((PrivacyBinding) this.binding).btnAgree.setOnClickListener(new PolicyDialogClickListener(this, 0));
                ((PrivacyBinding) this.binding).btnCancel.setOnClickListener(new PolicyDialogClickListener(this, 1));
                ((PrivacyBinding) this.binding).tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
                ((PrivacyBinding) this.binding).tvTitle.setFocusable(false);
                // The colour span starts at 4, the length of the fixed prefix, so only the app
                // name is coloured. An app name of 3 characters gives a title of 7 and a span from
                // 4 to 7. Flag 17 is `SPAN_INCLUSIVE_EXCLUSIVE`.
                String title = "欢迎使用" + AppUtils.getAppName();
                SpannableString titleText = new SpannableString(title);
                titleText.setSpan(new ForegroundColorSpan(Color.parseColor("#21C894")), 4, title.length(), 17);
                ((PrivacyBinding) this.binding).tvTitle.setText(titleText);
                // The link spans use fixed character offsets (10 to 18 and 19 to 25) into the
                // `str_desc_policy` text, so that string must keep the two link phrases at exactly
                // those positions.
                SpannableStringBuilder policyText = new SpannableStringBuilder(activity.getString(R.string.str_desc_policy));
                // Span type 0 opens the user policy and type 1 opens the privacy policy.
                policyText.setSpan(new PolicyLinkSpan(this, 0), 10, 18, 17);
                policyText.setSpan(new PolicyLinkSpan(this, 1), 19, 25, 17);
                ((PrivacyBinding) this.binding).tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
                ((PrivacyBinding) this.binding).tvDesc.setHighlightColor(activity.getResources().getColor(R.color.color_transparent));
                ((PrivacyBinding) this.binding).tvDesc.setText(policyText);
                ((PrivacyBinding) this.binding).rootView.getMeasuredHeight();
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                // Width is four fifths of the screen, for example 1080 px gives 864. Height -2 is
                // `WRAP_CONTENT`.
                attributes.width = (ScreenUtils.getScreenWidth() * 4) / 5;
                attributes.height = -2;
                getWindow().setAttributes(attributes);
                // The native ad is loaded into the ad container, with the key "privacy_dialog",
                // only when `policyNativeAdEnabled` is true.
                if (com.bumptech.glide.c.policyNativeAdEnabled) {
                    OutNativeProcessor.showNativeAd(activity, ((PrivacyBinding) this.binding).adContainer, "privacy_dialog");
                    return;
                }
                return;
            default:
                ((RetentionBinding) this.binding).btnAgree.setOnClickListener(new RetentionClickListener(this, 0));
                ((RetentionBinding) this.binding).btnExit.setOnClickListener(new RetentionClickListener(this, 1));
                SpannableStringBuilder tipsText = new SpannableStringBuilder(activity.getString(R.string.retention_tips));
                // As in the consent text, offsets 3 to 9 and 10 to 16 are fixed positions in
                // `retention_tips` and must match the link phrases in that string.
                tipsText.setSpan(new RetentionLinkSpan(this, 0), 3, 9, 17);
                tipsText.setSpan(new RetentionLinkSpan(this, 1), 10, 16, 17);
                ((RetentionBinding) this.binding).tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                ((RetentionBinding) this.binding).tvContent.setHighlightColor(activity.getResources().getColor(R.color.color_transparent));
                ((RetentionBinding) this.binding).tvContent.setText(tipsText);
                // Same sizing as the consent screen: four fifths of the screen width, height
                // wrapping its content.
                WindowManager.LayoutParams retentionAttributes = getWindow().getAttributes();
                retentionAttributes.width = (ScreenUtils.getScreenWidth() * 4) / 5;
                retentionAttributes.height = -2;
                getWindow().setAttributes(retentionAttributes);
                return;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        // Both variants do the same thing: call the superclass, then `setupView`, each time the
        // dialog attaches to a window.
        switch (this.variant) {
            case 0:
                super.onAttachedToWindow();
                setupView();
                return;
            default:
                super.onAttachedToWindow();
                setupView();
                return;
        }
    }
}
