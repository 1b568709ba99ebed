/*
 * Hands the SurfaceTexture to the stored consumer once the TextureView's surface becomes
 * available, which is where SurfaceReadyConsumer creates the player. Size changes and frame
 * updates are ignored.
 */
package app.convert;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import java.util.function.Consumer;

public final class SurfaceListener implements TextureView.SurfaceTextureListener {

    public final Consumer consumer;

    public SurfaceListener(SurfaceReadyConsumer surfaceReady) {
        this.consumer = surfaceReady;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        consumer.accept(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {}

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) { return true; }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {}
}
