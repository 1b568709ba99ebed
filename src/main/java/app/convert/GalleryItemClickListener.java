/*
 * Handles the two taps on a gallery work: action 0 opens a full-screen preview, and any other
 * action asks to confirm deleting the work. The preview is built in code as an overlay added
 * straight to the activity's decor view. It has a top bar with a close button and the title, a
 * video area with a gradient behind a TextureView and a central play button, and a bottom block
 * with a pause icon, a seek bar, a time label and a resolution line. Playback state sits in
 * one-element arrays shared by the MediaTask, SeekBarListener, SurfaceReadyConsumer and tag
 * objects created here, so each sees what the others replace. Player setup runs only when the work
 * has a uri, and only once the TextureView's surface texture exists.
 */
package app.convert;

import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dialog.SeekBarListener;

import com.bumptech.glide.c;
import com.bumptech.glide.d_2;
import com.lantaza.yizhanshijianjidashi.TargetClickDispatcher;
import com.lantaza.yizhanshijianjidashi.R;
import com.lantaza.yizhanshijianjidashi.data.model.Work;
import com.lantaza.yizhanshijianjidashi.ui.GalleryFragment;

import java.util.Locale;

import kotlinx.coroutines.x_2;

import ui.StatusBarHelper;

public final class GalleryItemClickListener implements View.OnClickListener {
    /**
     * 0 opens the preview; any other value opens the delete confirmation.
     */
    public final int action;
    public final GalleryFragment fragment;
    public final Work work;

    public GalleryItemClickListener(GalleryFragment fragment, Work work, int i) {
        this.action = i;
        this.fragment = fragment;
        this.work = work;
    }

    @Override
    public void onClick(View view) {
        Fragment fragment;
        switch (this.action) {
            case 0:
                // Full-screen preview overlay playing the work on a TextureView
                fragment = this.fragment;
                int i = GalleryFragment.DEFAULT_FLAG2;
                FragmentActivity activityRequireActivity = fragment.requireActivity();
                // The overlay is added to the window's decor view rather than the fragment's
                // layout, so it covers the whole window.
                ViewGroup viewGroup = (ViewGroup) activityRequireActivity.getWindow().getDecorView();
                FrameLayout frameLayout = new FrameLayout(activityRequireActivity);
                frameLayout.setBackgroundColor(-16777216);
                // Being clickable, the overlay consumes taps that would otherwise reach the views
                // beneath it.
                frameLayout.setClickable(true);
                viewGroup.addView(frameLayout, new FrameLayout.LayoutParams(-1, -1));
                LinearLayout linearLayout = new LinearLayout(activityRequireActivity);
                linearLayout.setOrientation(1);
                frameLayout.addView(linearLayout, new FrameLayout.LayoutParams(-1, -1));
                LinearLayout linearLayout2 = new LinearLayout(activityRequireActivity);
                linearLayout2.setOrientation(0);
                linearLayout2.setGravity(16);
                // This value from x_2.k is reused for the bar's side padding and both title
                // margins.
                int iDpToPx = x_2.k(activityRequireActivity, 16.0f);
                // The top padding adds the status bar height because the overlay starts at the
                // very top of the window.
                linearLayout2.setPadding(iDpToPx, x_2.k(activityRequireActivity, 8.0f) + StatusBarHelper.getStatusBarHeight(activityRequireActivity), iDpToPx, x_2.k(activityRequireActivity, 8.0f));
                FrameLayout frameLayout2 = new FrameLayout(activityRequireActivity);
                GradientDrawable gradientDrawableCreateColorDrawable = androidx.activity.a_2.b(654311423);
                // A very large corner radius on an equal-sided box rounds the close button into a
                // circle.
                gradientDrawableCreateColorDrawable.setCornerRadius(x_2.k(activityRequireActivity, 999.0f));
                frameLayout2.setBackground(gradientDrawableCreateColorDrawable);
                ImageView imageView = new ImageView(activityRequireActivity);
                imageView.setImageResource(R.drawable.ic_close);
                imageView.setColorFilter(-1);
                frameLayout2.addView(imageView, new FrameLayout.LayoutParams(x_2.k(activityRequireActivity, 20.0f), x_2.k(activityRequireActivity, 20.0f), 17));
                linearLayout2.addView(frameLayout2, new LinearLayout.LayoutParams(x_2.k(activityRequireActivity, 36.0f), x_2.k(activityRequireActivity, 36.0f)));
                TextView textView = new TextView(activityRequireActivity);
                textView.setText(this.work.name);
                textView.setTextSize(2, 14.0f);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setTextColor(-1);
                textView.setGravity(Gravity.CENTER);
                textView.setSingleLine();
                textView.setEllipsize(TextUtils.TruncateAt.END);
                // Width 0 with weight 1 lets the title take all the space left between the two
                // 36-unit side boxes.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
                layoutParams.leftMargin = iDpToPx;
                layoutParams.rightMargin = iDpToPx;
                linearLayout2.addView(textView, layoutParams);
                // An empty box the same size as the close button keeps the title centred across
                // the bar.
                View view2 = new View(activityRequireActivity);
                linearLayout2.addView(view2, new LinearLayout.LayoutParams(x_2.k(activityRequireActivity, 36.0f), x_2.k(activityRequireActivity, 36.0f)));
                linearLayout.addView(linearLayout2);
                // The close button hands the overlay itself to TargetClickDispatcher with code 4.
                frameLayout2.setOnClickListener(new TargetClickDispatcher(4, frameLayout));
                FrameLayout frameLayout3 = new FrameLayout(activityRequireActivity);
                // Height 0 with weight 1: the video area fills whatever height the top bar and
                // bottom controls leave.
                linearLayout.addView(frameLayout3, new LinearLayout.LayoutParams(-1, 0, 1.0f));
                // Uses work.color, or #ff6a45 when it is null; Color.parseColor throws
                // IllegalArgumentException for a non-null string it cannot parse.
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TR_BL, new int[]{Color.parseColor(this.work.color == null ? "#ff6a45" : this.work.color), -15988464});
                View view3 = new View(activityRequireActivity);
                view3.setBackground(gradientDrawable);
                frameLayout3.addView(view3, new FrameLayout.LayoutParams(-1, -1));
                // Added after the gradient view, so it is drawn on top of it.
                TextureView textureView = new TextureView(activityRequireActivity);
                frameLayout3.addView(textureView, new FrameLayout.LayoutParams(-1, -1));
                FrameLayout frameLayout4 = new FrameLayout(activityRequireActivity);
                GradientDrawable gradientDrawableCreateColorDrawable2 = androidx.activity.a_2.b(1090519039);
                gradientDrawableCreateColorDrawable2.setCornerRadius(x_2.k(activityRequireActivity, 999.0f));
                frameLayout4.setBackground(gradientDrawableCreateColorDrawable2);
                ImageView imageView2 = new ImageView(activityRequireActivity);
                imageView2.setImageResource(R.drawable.ic_play);
                imageView2.setColorFilter(-1);
                frameLayout4.addView(imageView2, new FrameLayout.LayoutParams(x_2.k(activityRequireActivity, 28.0f), x_2.k(activityRequireActivity, 28.0f), 17));
                // The play button is added last, so it sits above the texture, centred in the
                // video area.
                frameLayout3.addView(frameLayout4, new FrameLayout.LayoutParams(x_2.k(activityRequireActivity, 64.0f), x_2.k(activityRequireActivity, 64.0f), 17));
                LinearLayout linearLayout3 = new LinearLayout(activityRequireActivity);
                linearLayout3.setOrientation(1);
                linearLayout3.setBackgroundColor(-16777216);
                linearLayout3.setPadding(x_2.k(activityRequireActivity, 20.0f), x_2.k(activityRequireActivity, 16.0f), x_2.k(activityRequireActivity, 20.0f), x_2.k(activityRequireActivity, 40.0f));
                linearLayout.addView(linearLayout3);
                LinearLayout linearLayout4 = new LinearLayout(activityRequireActivity);
                linearLayout4.setOrientation(0);
                linearLayout4.setGravity(16);
                linearLayout3.addView(linearLayout4);
                ImageView imageView3 = new ImageView(activityRequireActivity);
                imageView3.setImageResource(R.drawable.ic_pause);
                imageView3.setColorFilter(-1);
                linearLayout4.addView(imageView3, new LinearLayout.LayoutParams(x_2.k(activityRequireActivity, 26.0f), x_2.k(activityRequireActivity, 26.0f)));
                SeekBar seekBar = new SeekBar(activityRequireActivity);
                // Progress runs from 0 to 1000 whatever the work's length.
                seekBar.setMax(1000);
                seekBar.setProgress(0);
                GradientDrawable gradientDrawable2 = new GradientDrawable();
                gradientDrawable2.setColor(872415231);
                gradientDrawable2.setCornerRadius(x_2.k(activityRequireActivity, 999.0f));
                GradientDrawable gradientDrawable3 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{-30116, -41846, -7709441});
                gradientDrawable3.setCornerRadius(x_2.k(activityRequireActivity, 999.0f));
                // The ClipDrawable with Gravity.START and horizontal orientation shows its
                // gradient only up to the level the SeekBar sets, so the coloured part grows from
                // the left.
                LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{gradientDrawable2, new ClipDrawable(gradientDrawable3, 8388611, 1)});
                // SeekBar finds its layers by these two ids: the plain track is the background and
                // the clipped gradient is the progress.
                layerDrawable.setId(0, android.R.id.background);
                layerDrawable.setId(1, android.R.id.progress);
                seekBar.setProgressDrawable(layerDrawable);
                // No thumb is drawn; the bar shows only as a filled track.
                seekBar.setThumb(null);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, -2, 1.0f);
                layoutParams2.leftMargin = x_2.k(activityRequireActivity, 12.0f);
                layoutParams2.rightMargin = x_2.k(activityRequireActivity, 12.0f);
                linearLayout4.addView(seekBar, layoutParams2);
                TextView textView2 = new TextView(activityRequireActivity);
                // The label starts with work.duration passed through c.formatDuration; the same
                // label is handed to the tick task below.
                textView2.setText(c.formatDuration(this.work.duration));
                textView2.setTextSize(2, 12.0f);
                textView2.setTextColor(-1);
                linearLayout4.addView(textView2);
                TextView textView3 = new TextView(activityRequireActivity);
                // Locale.US fixes the number formatting; a resolution string R with fps 30 gives
                // "R · 30fps".
                textView3.setText(String.format(Locale.US, "%s · %dfps", this.work.resolution, Integer.valueOf(this.work.fps)));
                textView3.setTextSize(2, 12.0f);
                textView3.setTextColor(-2130706433);
                textView3.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2);
                layoutParams3.topMargin = x_2.k(activityRequireActivity, 12.0f);
                linearLayout3.addView(textView3, layoutParams3);
                // One-element arrays let the helper objects built below share and replace the
                // player, surface, flag and length after this method returns.
                MediaPlayer[] mediaPlayerArr = new MediaPlayer[1];
                Surface[] surfaceArr = new Surface[1];
                boolean[] zArr = {false};
                // Length used by the tick task and seek listener: work.duration times 1000,
                // truncated by the int cast, so 12.5 gives 12500.
                int[] iArr = {(int) (this.work.duration * 1000.0d)};
                Handler handler = new Handler(Looper.getMainLooper());
                Runnable[] runnableArr = new Runnable[1];
                // The tick task gets the seek bar, the time label, the handler and the very array
                // that holds it, so it can be posted again through that handler.
                runnableArr[0] = new MediaTask(mediaPlayerArr, iArr, seekBar, textView2, handler, runnableArr, 0);
                // The overlay's tag holds an object built from the handler, tick task, player and
                // surface, so code holding only the overlay view can reach them.
                frameLayout.setTag(new androidx.camera.core.processing.PlayerReleaseDispatcher(handler, runnableArr, mediaPlayerArr, surfaceArr, 1));
                // A single mode-1 MediaTask serves both the pause icon and the play button; the
                // two RunnableClickListener instances differ only in their int argument.
                MediaTask mediaTask = new MediaTask(mediaPlayerArr, zArr, frameLayout4, imageView3, handler, runnableArr, 1);
                imageView3.setOnClickListener(new RunnableClickListener(mediaTask, 0));
                frameLayout4.setOnClickListener(new RunnableClickListener(mediaTask, 1));
                // Seeks read the shared player and length arrays, so they act on whichever player
                // is current.
                seekBar.setOnSeekBarChangeListener(new SeekBarListener(mediaPlayerArr, iArr, 1));
                // With a null or empty uri no player is set up, and the preview stays a static
                // gradient with the play button.
                if (TextUtils.isEmpty(this.work.uri)) {
                    frameLayout4.setVisibility(View.VISIBLE);
                } else {
                    SurfaceReadyConsumer surfaceReadyConsumer = new SurfaceReadyConsumer(mediaPlayerArr, this.work, activityRequireActivity, surfaceArr, iArr, textureView, frameLayout4, zArr, imageView3, handler, runnableArr);
                    // Both branches reach the same consumer: at once if the texture already
                    // exists, otherwise through the listener once it is available.
                    SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
                    if (surfaceTexture != null) {
                        surfaceReadyConsumer.accept(surfaceTexture);
                    } else {
                        textureView.setSurfaceTextureListener(new SurfaceListener(surfaceReadyConsumer));
                    }
                }
                break;
            default:
                fragment = this.fragment;
                int i2 = GalleryFragment.DEFAULT_FLAG2;
                // The message puts the work's name inside the confirm text; a ChoiceDispatcher
                // built with code 11, the fragment and the work is passed as the dialog's action.
                d_2.showConfirmDialog(fragment.requireContext(), "删除作品", androidx.activity.a_2.q(new StringBuilder("确定删除「"), this.work.name, "」吗？"), "删除", true, new androidx.camera.camera2.interop.ChoiceDispatcher(11, fragment, this.work));
                break;
        }
    }
}
