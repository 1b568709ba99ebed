/*
 * Applies a center-crop transform to a TextureView so content of the given size fills the view
 * without distortion; kind 0 does nothing.
 */
package androidx.camera.core.processing;

import android.graphics.Matrix;
import android.view.TextureView;

public final class TextureCenterCrop implements Runnable {
    public final int a;
    public final Object d;
    public final int b;
    public final int c;

    public TextureCenterCrop(Object target, int width, int height, int kind) {
        this.a = kind;
        this.d = target;
        this.b = width;
        this.c = height;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.a;
        int height = this.c;
        int width = this.b;
        Object target = this.d;
        switch (kind) {
            case 0:
                return;
            default:
                // Scales the content around the view's center so that it fills the view.
                TextureView textureView = (TextureView) target;
                float viewWidth = textureView.getWidth();
                float viewHeight = textureView.getHeight();
                // Zero sizes, such as a view not yet laid out, are skipped to avoid dividing by
                // zero.
                if (width > 0 && height > 0 && viewWidth > 0.0f && viewHeight > 0.0f) {
                    // The larger ratio makes the content cover the whole view, cropping the other
                    // axis; since TextureView stretches content to the view, each axis is scaled
                    // by content size times scale over view size: 1920x1080 in a 1080x1080 view
                    // gives scale 1, x factor 1.78 and y factor 1, about the center.
                    float scale = Math.max(viewWidth / width, viewHeight / height);
                    Matrix matrix = new Matrix();
                    matrix.setScale((width * scale) / viewWidth, (height * scale) / viewHeight, viewWidth / 2.0f, viewHeight / 2.0f);
                    textureView.setTransform(matrix);
                    break;
                }
                break;
        }
    }
}
