/*
 * Binds the gallery layout. bind confirms that seven children exist and keeps adContainer,
 * galleryHeader and gridHolder, along with the root FrameLayout, which is stored twice as rootView
 * and rootFrame. galleryContent, galleryScroll, tvGallerySub and tvGalleryTitle are required by
 * bind but not held. Either inflate overload ends in bind, so a failed lookup surfaces from
 * inflate as a NullPointerException naming the id.
 */
package com.lantaza.yizhanshijianjidashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantaza.yizhanshijianjidashi.R;

public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout galleryHeader;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final FrameLayout gridHolder;

  /**
   * adContainer, rootFrame and gridHolder are all FrameLayout, so the order of the arguments in
   * bind is what assigns each one correctly.
   */
  public FragmentGalleryBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull LinearLayout galleryHeader, @NonNull FrameLayout rootFrame,
      @NonNull FrameLayout gridHolder) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.galleryHeader = galleryHeader;
    this.rootFrame = rootFrame;
    this.gridHolder = gridHolder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent, while parent still provides
    // layout params.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    // parent must be non-null when this is true, or addView on null throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.galleryContent;
      LinearLayout galleryContent = ViewBindings.findChildViewById(rootView, id);
      if (galleryContent == null) {
        break missingId;
      }

      id = R.id.galleryHeader;
      LinearLayout galleryHeader = ViewBindings.findChildViewById(rootView, id);
      if (galleryHeader == null) {
        break missingId;
      }

      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.galleryScroll;
      ScrollView galleryScroll = ViewBindings.findChildViewById(rootView, id);
      if (galleryScroll == null) {
        break missingId;
      }

      id = R.id.gridHolder;
      // A view of another class at gridHolder throws ClassCastException at this assignment instead
      // of reaching the null check.
      FrameLayout gridHolder = ViewBindings.findChildViewById(rootView, id);
      if (gridHolder == null) {
        break missingId;
      }

      id = R.id.tvGallerySub;
      TextView tvGallerySub = ViewBindings.findChildViewById(rootView, id);
      if (tvGallerySub == null) {
        break missingId;
      }

      id = R.id.tvGalleryTitle;
      TextView tvGalleryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryTitle == null) {
        break missingId;
      }

      // The root is cast for both rootView and rootFrame, so a non-FrameLayout root fails here
      // after every child was found.
      return new FragmentGalleryBinding((FrameLayout) rootView, adContainer, galleryHeader, rootFrame,
          gridHolder);
    }
    // id names the lookup that failed, since each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
