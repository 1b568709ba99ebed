/*
 * Builds the media conversion screen in code. onCreateView inflates the binding, then renderTabs
 * and rebuildContent fill tabRow and panelHolder with views made from the fragment's public
 * fields: mode, selectedFile, targetFormat, quality, converting, finished and progress. A change
 * to those fields reaches the screen only when a builder runs again. rebuildContent redraws the
 * whole panel, while buildProgressCard, updateProgressBar and updateConvertButton refresh single
 * parts. startConversion sets the running state and hands the file and chosen options to a
 * MediaTask on a new thread, with a callback that holds this fragment.
 */
package com.lantaza.yizhanshijianjidashi.ui;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.lantaza.yizhanshijianjidashi.R;
import com.lantaza.yizhanshijianjidashi.base.BaseFragment;
import com.lantaza.yizhanshijianjidashi.ClickDispatcher;
import com.lantaza.yizhanshijianjidashi.data.AppStore;
import com.lantaza.yizhanshijianjidashi.data.model.MediaFile;
import com.lantaza.yizhanshijianjidashi.databinding.FragmentConvertBinding;
import com.xiaozhou.gremorelib.outmanager.OutNativeProcessor;

import java.util.Locale;

import kotlinx.coroutines.x_2;

import app.convert.MediaTask;
import app.convert.ConvertClickListener;

public class ConvertFragment extends BaseFragment {

    /**
     * Output formats offered for each mode; the first image entry is also the starting
     * targetFormat, so a fresh screen shows JPG.
     */
    public static final String[] IMAGE_FORMATS = {"JPG", "PNG", "WEBP", "BMP", "GIF"};
    public static final String[] VIDEO_FORMATS = {"MP4", "MOV", "AVI", "MKV", "FLV", "WEBM"};
    /**
     * Null before onCreateView and after onDestroyView; rebuildContent and onResume check it,
     * while renderTabs needs it already set.
     */
    public FragmentConvertBinding binding;
    public AppStore repository;
    /**
     * Registered in onCreateView with a ConvertFragmentCallback that holds this fragment.
     */
    public ActivityResultLauncher<Intent> filePickerLauncher;
    /**
     * Only "image" is tested for; rebuildContent treats any other value as video.
     */
    public String mode = "image";
    /**
     * While null, rebuildContent shows the upload prompt instead of file details and
     * startConversion stops before starting a task.
     */
    public MediaFile selectedFile;
    public String targetFormat = IMAGE_FORMATS[0];
    public String quality = "高清";
    /**
     * Set to true by startConversion and checked there first, so a second tap during a run returns
     * at once.
     */
    public boolean converting = false;
    /**
     * Together with converting, this decides whether the progress card is shown; it also selects
     * the status label and shows the exported banner.
     */
    public boolean finished = false;
    /**
     * Shown as "<progress>%" beside the bar and reset to 0 whenever a conversion starts.
     */
    public int progress = 0;
    /**
     * These views are replaced on every buildProgressCard or rebuildContent call. Always read the
     * fields; a reference kept from before a rebuild points at a detached view.
     */
    public TextView statusText, percentText;
    public View progressFill;
    public FrameLayout progressTrack;
    public LinearLayout progressCard, exportedBanner;
    public TextView convertButton;

    /**
     * Clears progressCard and builds it again from converting, finished, progress and
     * targetFormat. progressCard must already exist, so rebuildContent creates it before calling
     * this.
     */
    public final void buildProgressCard() {
        // Clearing first lets this run any number of times on the same card without stacking old
        // rows under the new ones.
        progressCard.removeAllViews();

        LinearLayout linearLayout = new LinearLayout(requireContext());
        linearLayout.setOrientation(0);
        TextView textView = new TextView(requireContext());
        this.statusText = textView;
        textView.setText(this.finished ? "转换完成" : "正在转换…");
        this.statusText.setTextSize(2, 13.0f);
        this.statusText.setTypeface(Typeface.DEFAULT_BOLD);
        this.statusText.setTextColor(-14278613);
        // Zero width with weight 1 lets the status label take all spare width, which pushes the
        // percent text to the right end.
        linearLayout.addView(this.statusText, new LinearLayout.LayoutParams(0, -2, 1.0f));
        TextView textView2 = new TextView(requireContext());
        this.percentText = textView2;
        textView2.setText(this.progress + "%");
        this.percentText.setTextSize(2, 13.0f);
        this.percentText.setTypeface(Typeface.DEFAULT_BOLD);
        this.percentText.setTextColor(-38331);
        linearLayout.addView(this.percentText);
        progressCard.addView(linearLayout);

        // A new track and fill are made on every call, so updateProgressBar always works on the
        // views of the latest build.
        progressTrack = new FrameLayout(requireContext());
        GradientDrawable trackBackground = androidx.activity.a_2.b(-264206);
        trackBackground.setCornerRadius(x_2.k(requireContext(), 999.0f));
        progressTrack.setBackground(trackBackground);
        LinearLayout.LayoutParams trackParams = new LinearLayout.LayoutParams(-1, x_2.k(requireContext(), 10.0f));
        trackParams.topMargin = x_2.k(requireContext(), 8.0f);
        progressCard.addView(progressTrack, trackParams);

        progressFill = new View(requireContext());
        progressFill.setBackgroundResource(R.drawable.bg_brand_gradient);
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{-30116, -41846, -7709441});
        gradientDrawable.setCornerRadius(x_2.k(requireContext(), 999.0f));
        progressFill.setBackground(gradientDrawable);
        // The fill starts with zero width; updateProgressBar() sizes it.
        progressTrack.addView(progressFill, new FrameLayout.LayoutParams(0, -1, 8388611));
        // Sizes the fill from the current progress right away; after startConversion progress is
        // 0, so the bar starts empty.
        updateProgressBar();

        exportedBanner = new LinearLayout(requireContext());
        GradientDrawable bannerBackground = androidx.activity.a_2.b(-2099728);
        bannerBackground.setCornerRadius(x_2.k(requireContext(), 16.0f));
        exportedBanner.setBackground(bannerBackground);
        exportedBanner.setGravity(16);
        int padding = x_2.k(requireContext(), 16.0f);
        exportedBanner.setPadding(padding, x_2.k(requireContext(), 12.0f), padding, x_2.k(requireContext(), 12.0f));
        ImageView imageView = new ImageView(requireContext());
        imageView.setImageResource(R.drawable.ic_export);
        imageView.setColorFilter(-15219806);
        exportedBanner.addView(imageView, new LinearLayout.LayoutParams(x_2.k(requireContext(), 20.0f), x_2.k(requireContext(), 20.0f)));
        TextView textView3 = new TextView(requireContext());
        // The format is copied into the text when the card is built, so a later change to
        // targetFormat shows only after the card is rebuilt.
        textView3.setText("已导出为 " + this.targetFormat + " 格式，保存在本地");
        textView3.setTextSize(2, 13.0f);
        textView3.setTypeface(Typeface.DEFAULT_BOLD);
        textView3.setTextColor(-15219806);
        LinearLayout.LayoutParams bannerTextParams = new LinearLayout.LayoutParams(-2, -2);
        bannerTextParams.leftMargin = x_2.k(requireContext(), 8.0f);
        exportedBanner.addView(textView3, bannerTextParams);
        LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(-1, -2);
        bannerParams.topMargin = x_2.k(requireContext(), 16.0f);
        progressCard.addView(exportedBanner, bannerParams);
        // In Android, visibility 0 is VISIBLE and 8 is GONE, so the banner takes no space until
        // finished is true.
        exportedBanner.setVisibility(finished ? 0 : 8);
    }

    /**
     * Builds one tappable settings row with the title on the left, then the current value and a
     * chevron. The title's weight pushes the value and chevron to the right edge. The value is
     * fixed when the row is built, so rebuildContent has to run again before a new choice shows.
     */
    public final LinearLayout createOptionRow(String title, String value, ConvertClickListener listener) {
        LinearLayout linearLayout = new LinearLayout(requireContext());
        linearLayout.setOrientation(0);
        linearLayout.setGravity(16);
        int padding = x_2.k(requireContext(), 20.0f);
        linearLayout.setPadding(padding, x_2.k(requireContext(), 16.0f), padding, x_2.k(requireContext(), 16.0f));
        TextView textView = new TextView(requireContext());
        textView.setText(title);
        textView.setTextSize(2, 14.0f);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(-14278613);
        linearLayout.addView(textView, new LinearLayout.LayoutParams(0, -2, 1.0f));
        TextView textView2 = new TextView(requireContext());
        textView2.setText(value);
        textView2.setTextSize(2, 14.0f);
        textView2.setTypeface(Typeface.DEFAULT_BOLD);
        textView2.setTextColor(-38331);
        linearLayout.addView(textView2);
        ImageView imageView = new ImageView(requireContext());
        imageView.setImageResource(R.drawable.ic_chevron);
        imageView.setColorFilter(-5988949);
        LinearLayout.LayoutParams chevronParams = new LinearLayout.LayoutParams(x_2.k(requireContext(), 17.0f), x_2.k(requireContext(), 17.0f));
        chevronParams.leftMargin = x_2.k(requireContext(), 4.0f);
        linearLayout.addView(imageView, chevronParams);
        linearLayout.setOnClickListener(listener);
        return linearLayout;
    }

    /**
     * Builds one of the two mode tabs. The selected tab gets the gradient background and a shared
     * tint for both icon and label. Width 0 with weight 1 makes the tabs split tabRow equally. The
     * mode string goes to the click handler, so each tab carries the mode it stands for.
     */
    public final LinearLayout createTab(int iconRes, String mode, String label, boolean selected) {
        LinearLayout linearLayout = new LinearLayout(requireContext());
        linearLayout.setOrientation(0);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setPadding(0, x_2.k(requireContext(), 10.0f), 0, x_2.k(requireContext(), 10.0f));
        if (selected) {
            linearLayout.setBackgroundResource(R.drawable.bg_brand_gradient);
        }
        int tintColor = selected ? -1 : -9673360;
        ImageView imageView = new ImageView(requireContext());
        imageView.setImageResource(iconRes);
        imageView.setImageTintList(ColorStateList.valueOf(tintColor));
        linearLayout.addView(imageView, new LinearLayout.LayoutParams(x_2.k(requireContext(), 18.0f), x_2.k(requireContext(), 18.0f)));
        TextView textView = new TextView(requireContext());
        textView.setText(label);
        textView.setTextSize(2, 14.0f);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(tintColor);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-2, -2);
        labelParams.leftMargin = x_2.k(requireContext(), 6.0f);
        linearLayout.addView(textView, labelParams);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
        linearLayout.setOnClickListener(new ClickDispatcher(3, this, mode));
        return linearLayout;
    }

    /**
     * Returns quietly before rebuildContent has created the button. The button only looks dimmed
     * while converting; repeat taps are stopped by the guard in startConversion.
     */
    public final void updateConvertButton() {
        TextView textView = convertButton;
        if (textView == null) {
            return;
        }
        textView.setText(converting ? "转换中…" : "开始转换");
        convertButton.setAlpha(converting ? 0.6f : 1.0f);
    }

    /**
     * Clears panelHolder and adds four children in order: the file card, the options card, the
     * progress card and the convert button. It replaces progressCard, convertButton and the views
     * made by buildProgressCard, so it must run after any change to mode, selectedFile,
     * targetFormat or quality. With no binding it does nothing.
     */
    public final void rebuildContent() {
        FragmentConvertBinding fragmentConvertBinding = binding;
        if (fragmentConvertBinding == null) {
            return;
        }
        fragmentConvertBinding.panelHolder.removeAllViews();
        // Used only in the empty-state title, where any mode other than "image" reads as video.
        String str = "image".equals(mode) ? "图片" : "视频";
        FrameLayout frameLayout = new FrameLayout(requireContext());
        frameLayout.setBackgroundResource(R.drawable.bg_card);
        frameLayout.setElevation(x_2.k(requireContext(), 1.0f));
        frameLayout.setPadding(x_2.k(requireContext(), 20.0f), x_2.k(requireContext(), 20.0f), x_2.k(requireContext(), 20.0f), x_2.k(requireContext(), 20.0f));
        // The whole card takes taps through listener 0, both when a file is shown and when the
        // upload prompt is shown.
        frameLayout.setOnClickListener(new ConvertClickListener(this, 0));

        if (selectedFile != null) {
            LinearLayout linearLayout = new LinearLayout(requireContext());
            linearLayout.setOrientation(0);
            linearLayout.setGravity(16);
            int accentColor = "image".equals(mode) ? -8630785 : -38331;
            // Example of the second gradient stop: an accent of 0xFF336699 becomes 0xAA336699,
            // which keeps the RGB bits and sets alpha to 0xAA (170 of 255).
            FrameLayout frameLayout2 = new FrameLayout(requireContext());
            // Gradient from the accent color to the same color at reduced opacity.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TR_BL, new int[]{accentColor, (accentColor & 0xffffff) | 0xaa000000});
            gradientDrawable.setCornerRadius(x_2.k(requireContext(), 16.0f));
            frameLayout2.setBackground(gradientDrawable);
            ImageView imageView = new ImageView(requireContext());
            imageView.setImageResource("image".equals(mode) ? R.drawable.ic_image : R.drawable.ic_video);
            imageView.setColorFilter(-1);
            frameLayout2.addView(imageView, new FrameLayout.LayoutParams(x_2.k(requireContext(), 26.0f), x_2.k(requireContext(), 26.0f), 17));
            linearLayout.addView(frameLayout2, new LinearLayout.LayoutParams(x_2.k(requireContext(), 56.0f), x_2.k(requireContext(), 56.0f)));

            LinearLayout linearLayout2 = new LinearLayout(requireContext());
            linearLayout2.setOrientation(1);
            LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
            infoParams.leftMargin = x_2.k(requireContext(), 12.0f);
            infoParams.rightMargin = x_2.k(requireContext(), 12.0f);
            TextView textView = new TextView(requireContext());
            textView.setText(selectedFile.name);
            textView.setTextSize(2, 14.0f);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setTextColor(-14278613);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            linearLayout2.addView(textView);
            TextView textView2 = new TextView(requireContext());
            // Converts kilobytes to megabytes with one decimal; for example, a sizeKb of 2560
            // gives 2560 / 1024.0 = 2.5, shown as "2.5M". Locale.US keeps the decimal point as a
            // dot in every locale.
            textView2.setText(String.format(Locale.US, "%.1fM · 点击可重新选择", Double.valueOf(selectedFile.sizeKb / 1024.0d)));
            textView2.setTextSize(2, 12.0f);
            textView2.setTextColor(-5988949);
            linearLayout2.addView(textView2);
            linearLayout.addView(linearLayout2, infoParams);

            ImageView imageView2 = new ImageView(requireContext());
            imageView2.setImageResource(R.drawable.ic_chevron);
            imageView2.setColorFilter(-5988949);
            linearLayout.addView(imageView2, new LinearLayout.LayoutParams(x_2.k(requireContext(), 20.0f), x_2.k(requireContext(), 20.0f)));
            frameLayout.addView(linearLayout);
        } else {
            LinearLayout linearLayout3 = new LinearLayout(requireContext());
            linearLayout3.setOrientation(1);
            linearLayout3.setGravity(1);
            linearLayout3.setPadding(0, x_2.k(requireContext(), 16.0f), 0, x_2.k(requireContext(), 16.0f));
            FrameLayout frameLayout3 = new FrameLayout(requireContext());
            GradientDrawable iconBackground = androidx.activity.a_2.b(-264206);
            iconBackground.setCornerRadius(x_2.k(requireContext(), 16.0f));
            frameLayout3.setBackground(iconBackground);
            ImageView imageView3 = new ImageView(requireContext());
            imageView3.setImageResource(R.drawable.ic_upload);
            imageView3.setColorFilter(-9673360);
            frameLayout3.addView(imageView3, new FrameLayout.LayoutParams(x_2.k(requireContext(), 26.0f), x_2.k(requireContext(), 26.0f), 17));
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(x_2.k(requireContext(), 56.0f), x_2.k(requireContext(), 56.0f));
            iconParams.gravity = 1;
            linearLayout3.addView(frameLayout3, iconParams);
            TextView textView3 = new TextView(requireContext());
            textView3.setText("点击选择".concat(str));
            textView3.setTextSize(2, 14.0f);
            textView3.setTypeface(Typeface.DEFAULT_BOLD);
            textView3.setTextColor(-14278613);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-2, -2);
            titleParams.topMargin = x_2.k(requireContext(), 8.0f);
            titleParams.gravity = 1;
            linearLayout3.addView(textView3, titleParams);
            TextView textView4 = new TextView(requireContext());
            textView4.setText("支持从相册或文件中导入");
            textView4.setTextSize(2, 12.0f);
            textView4.setTextColor(-5988949);
            LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(-2, -2);
            hintParams.topMargin = x_2.k(requireContext(), 2.0f);
            hintParams.gravity = 1;
            linearLayout3.addView(textView4, hintParams);
            frameLayout.addView(linearLayout3);
        }

        // Full width and content height; each later card adds a top margin to keep its gap from
        // the card above.
        fragmentConvertBinding.panelHolder.addView(frameLayout, new LinearLayout.LayoutParams(-1, -2));
        LinearLayout linearLayout4 = new LinearLayout(requireContext());
        linearLayout4.setOrientation(1);
        linearLayout4.setBackgroundResource(R.drawable.bg_card);
        linearLayout4.setElevation(x_2.k(requireContext(), 1.0f));
        // The format and quality rows use listeners 1 and 2 and show the values as they stand at
        // rebuild time.
        linearLayout4.addView(createOptionRow("目标格式", this.targetFormat, new ConvertClickListener(this, 1)));
        View view = new View(requireContext());
        view.setBackgroundColor(-1054754);
        linearLayout4.addView(view, new LinearLayout.LayoutParams(-1, x_2.k(requireContext(), 1.0f)));
        linearLayout4.addView(createOptionRow("输出质量", this.quality, new ConvertClickListener(this, 2)));

        int optionsGap = x_2.k(requireContext(), 16.0f);
        LinearLayout.LayoutParams optionsParams = new LinearLayout.LayoutParams(-1, -2);
        optionsParams.topMargin = optionsGap;
        fragmentConvertBinding.panelHolder.addView(linearLayout4, optionsParams);

        // The card has to exist before buildProgressCard runs, because that method clears it and
        // adds children to it.
        progressCard = new LinearLayout(requireContext());
        progressCard.setOrientation(1);
        progressCard.setBackgroundResource(R.drawable.bg_card);
        progressCard.setElevation(x_2.k(requireContext(), 1.0f));
        int cardPadding = x_2.k(requireContext(), 20.0f);
        progressCard.setPadding(cardPadding, cardPadding, cardPadding, cardPadding);
        buildProgressCard();

        int progressGap = x_2.k(requireContext(), 16.0f);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(-1, -2);
        progressParams.topMargin = progressGap;
        fragmentConvertBinding.panelHolder.addView(progressCard, progressParams);
        // Hidden while idle and shown while a conversion runs or after it ends, matching the
        // visibility that startConversion sets.
        progressCard.setVisibility((converting || finished) ? 0 : 8);

        convertButton = new TextView(requireContext());
        convertButton.setBackgroundResource(R.drawable.bg_btn_primary);
        convertButton.setGravity(Gravity.CENTER);
        convertButton.setTextSize(2, 16.0f);
        convertButton.setTypeface(Typeface.DEFAULT_BOLD);
        convertButton.setTextColor(-1);
        // convertButton was just assigned, so the null check in updateConvertButton passes and the
        // text and alpha match converting.
        updateConvertButton();
        convertButton.setOnClickListener(new ConvertClickListener(this, 3));
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(-1, x_2.k(requireContext(), 50.0f));
        buttonParams.topMargin = x_2.k(requireContext(), 16.0f);
        fragmentConvertBinding.panelHolder.addView(convertButton, buttonParams);
    }

    /**
     * Recreates both tabs so that the tab matching mode looks selected; if mode is neither "image"
     * nor "video", neither tab is highlighted.
     */
    public final void renderTabs() {
        binding.tabRow.removeAllViews();
        binding.tabRow.addView(createTab(R.drawable.ic_image, "image", "图片转换", "image".equals(mode)));
        binding.tabRow.addView(createTab(R.drawable.ic_video, "video", "视频转换", "video".equals(mode)));
    }

    /**
     * Starts one conversion of selectedFile with the current targetFormat, mode and quality. It
     * needs a rendered panel, because it uses progressCard.
     */
    public final void startConversion() {
        if (converting) return;
        if (selectedFile == null) {
            // With no file chosen, a prompt string goes to d_2.D and the method returns with
            // converting still false.
            com.bumptech.glide.d_2.D(requireActivity(), "请先选择文件");
            return;
        }
        // State is set before buildProgressCard so the rebuilt card shows the in-progress label,
        // "0%", an empty bar and no banner.
        converting = true;
        finished = false;
        progress = 0;
        // progressCard comes from rebuildContent, so this expects the panel to have been rendered.
        progressCard.setVisibility(View.VISIBLE);
        buildProgressCard();
        updateConvertButton();
        // Conversion runs off the main thread; the callback reports progress and the result.
        new Thread(new MediaTask(new media.MediaRequestHandler(requireContext()), new app.convert.ConvertRewardCallback(this), selectedFile, targetFormat, mode, quality, 2)).start();
    }

    /**
     * Refreshes the fill and the percent label from progress. It returns early until
     * buildProgressCard has created the track and fill.
     */
    public final void updateProgressBar() {
        if (progressTrack == null || progressFill == null) return;
        // The fill resize is posted to the track's message queue, so it runs later on the UI
        // thread instead of inside this call; the percent text below changes at once.
        progressTrack.post(new androidx.camera.core.impl.TaskDispatcher(17, this));
        if (percentText != null) percentText.setText(progress + "%");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding is kept in a field so the builders can reach tabRow, panelHolder and
        // adContainer later.
        binding = FragmentConvertBinding.inflate(layoutInflater, viewGroup, false);
        // Needed before rebuildContent, along with binding, since the panel reads from this
        // fragment's state.
        repository = AppStore.getInstance(requireContext());
        applyTopInsets(binding.convertHeader);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(-1);
        gradientDrawable.setCornerRadius(x_2.k(requireContext(), 16.0f));
        gradientDrawable.setStroke(x_2.k(requireContext(), 1.0f), -1054754);
        binding.tabRow.setBackground(gradientDrawable);
        // The result callback is given this fragment so it can update selectedFile and redraw
        // after the picker returns.
        filePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new app.convert.ConvertFragmentCallback(this, 0));
        renderTabs();
        rebuildContent();
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        // Later calls to rebuildContent return early and onResume skips the ad once this is null;
        // the progress and button fields still point at the old views.
        super.onDestroyView();
        // Cleared so rebuildContent and onResume skip work once the view is gone.
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (binding != null) {
            // Passes the activity, the ad container from the binding and the placement key
            // "tab_convert" on every resume while the view exists.
            OutNativeProcessor.showNativeAd(requireActivity(), binding.adContainer, "tab_convert");
        }
    }
}
