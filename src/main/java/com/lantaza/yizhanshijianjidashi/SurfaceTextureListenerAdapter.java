/*
 * Adapts TextureView surface events to a VideoPreparer: the SurfaceTexture goes to it once
 * available. Size changes and frame updates are ignored, so the video transform is not redone on
 * resize.
 */
package com.lantaza.yizhanshijianjidashi;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import java.util.function.Consumer;

public final class SurfaceTextureListenerAdapter implements TextureView.SurfaceTextureListener {
  public final Consumer<SurfaceTexture> listener;

  public SurfaceTextureListenerAdapter(VideoPreparer listener) {
    this.listener = listener;
  }

  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
    listener.accept(surfaceTexture);
  }

  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
    // Returning true lets the TextureView release the SurfaceTexture once it is destroyed.
    return true;
  }

  @Override
  public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
  }

  @Override
  public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
  }
}
