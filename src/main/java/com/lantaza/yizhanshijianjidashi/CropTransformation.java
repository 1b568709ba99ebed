/*
 * Glide bitmap transformation that fits the image into the target size and then cuts out the crop
 * rectangle, reading x, y, w and h as percents of the fitted bitmap. The cache key, equals and
 * hashCode all derive from the same four values, so equal crops share cached results.
 */
package com.lantaza.yizhanshijianjidashi;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.lantaza.yizhanshijianjidashi.data.model.CropRect;

import java.security.MessageDigest;

public class CropTransformation extends BitmapTransformation {
  public final CropRect cropRect;

  public CropTransformation(CropRect cropRect) {
    this.cropRect = cropRect;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    String id = "CropPreview:" + cropRect.x + "," + cropRect.y + ","
        + cropRect.w + "," + cropRect.h;
    messageDigest.update(id.getBytes(CHARSET));
  }

  @Override
  public Bitmap transform(BitmapPool bitmapPool, Bitmap inputBitmap, int width, int height) {
    Bitmap source = TransformationUtils.fitCenter(bitmapPool, inputBitmap, width, height);
    int sw = source.getWidth();
    int sh = source.getHeight();

    // Percents become pixels clamped inside the bitmap, with width and height at least 1. For
    // example, 1000x500 with x=10, y=20, w=50, h=90 gives x=100, y=100, cw=500 and
    // ch=min(400,450)=400.
    int x = Math.max(0, Math.min(sw - 1, (int) (cropRect.x * sw / 100f)));
    int y = Math.max(0, Math.min(sh - 1, (int) (cropRect.y * sh / 100f)));
    int cw = Math.max(1, Math.min(sw - x, (int) (cropRect.w * sw / 100f)));
    int ch = Math.max(1, Math.min(sh - y, (int) (cropRect.h * sh / 100f)));

    return Bitmap.createBitmap(source, x, y, cw, ch);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof CropTransformation)) return false;
    CropTransformation other = (CropTransformation) obj;
    return cropRect.x == other.cropRect.x
        && cropRect.y == other.cropRect.y
        && cropRect.w == other.cropRect.w
        && cropRect.h == other.cropRect.h;
  }

  @Override
  public int hashCode() {
    // Equal rects give equal hashes, as equals requires; for example, x=1, y=2, w=3, h=4 gives
    // 93+1922+29791+4=31810.
    return (int) (cropRect.w * 31f + (cropRect.y * 31f * 31f + cropRect.x * 31f * 31f * 31f) + cropRect.h);
  }
}
