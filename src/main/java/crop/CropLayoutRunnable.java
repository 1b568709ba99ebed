package crop;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lantaza.yizhanshijianjidashi.widget.CropBoxView;

/**
 * Sizes the crop screen's image and box to the project's ratio, fitted into the laid-out preview
 * frame and shrunk by scale, centred. Does nothing before layout.
 */
public final class CropLayoutRunnable implements Runnable {
    public final FrameLayout previewFrame;
    public final float scale;
    public final float[] ratio;
    public final ImageView image;
    public final CropBoxView box;

    public CropLayoutRunnable(FrameLayout previewFrame, float scale, float[] ratio, ImageView image, CropBoxView box) {
        this.previewFrame = previewFrame;
        this.scale = scale;
        this.ratio = ratio;
        this.image = image;
        this.box = box;
    }

    @Override
    public final void run() {
        int frameWidth = previewFrame.getWidth();
        int frameHeight = previewFrame.getHeight();
        if (frameWidth <= 0 || frameHeight <= 0) {
            return;
        }
        float aspect = ratio[0] / ratio[1];
        // Fit the ratio into the frame, then scale. A 9:16 project in a 1080x1500 frame fits
        // 843x1500, and 0.62 of that is 523x930.
        float width = Math.min(frameWidth, frameHeight * aspect) * scale;
        int w = (int) width;
        int h = (int) (width / aspect);
        image.setLayoutParams(new FrameLayout.LayoutParams(w, h, Gravity.CENTER));
        box.setLayoutParams(new FrameLayout.LayoutParams(w, h, Gravity.CENTER));
    }
}
