/*
 * Holds typed references to the views of the main activity layout, so callers avoid repeated id
 * lookups. Both inflate overloads end in bind, and a caller may also pass an already inflated root
 * straight to bind. bind resolves every required child in a fixed order, stops at the first absent
 * one and throws with its resource name. Otherwise it builds an instance whose final fields are
 * set once and never reassigned, and getRoot hands back the root FrameLayout.
 */
package com.lantaza.yizhanshijianjidashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lantaza.yizhanshijianjidashi.R;

/**
 * Every field is final and marked non-null, so an instance obtained from bind can be read without
 * null checks.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * bind stores the same object here and in rootFrame, so both fields name one FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomNav;

  @NonNull
  public final FrameLayout bottomNavWrapper;

  /**
   * Filled from the layout id ivNavConvertIcon, not navConvertIcon; the iv prefix is also dropped
   * for the other three icon fields, so search the layout by the prefixed id when renaming.
   */
  @NonNull
  public final ImageView navConvertIcon;

  @NonNull
  public final ImageView navCreateIcon;

  @NonNull
  public final ImageView navGalleryIcon;

  @NonNull
  public final ImageView navProfileIcon;

  @NonNull
  public final FrameLayout navCaptureButton;

  @NonNull
  public final LinearLayout navConvert;

  @NonNull
  public final LinearLayout navCreate;

  @NonNull
  public final LinearLayout navGallery;

  @NonNull
  public final LinearLayout navProfile;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView tvNavConvertLabel;

  @NonNull
  public final TextView tvNavCreateLabel;

  @NonNull
  public final TextView tvNavGalleryLabel;

  @NonNull
  public final TextView tvNavProfileLabel;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees each
   * argument was found in the layout.
   */
  public ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomNav,
      @NonNull FrameLayout bottomNavWrapper, @NonNull ImageView navConvertIcon,
      @NonNull ImageView navCreateIcon, @NonNull ImageView navGalleryIcon,
      @NonNull ImageView navProfileIcon, @NonNull FrameLayout navCaptureButton,
      @NonNull LinearLayout navConvert, @NonNull LinearLayout navCreate,
      @NonNull LinearLayout navGallery, @NonNull LinearLayout navProfile,
      @NonNull FrameLayout rootFrame, @NonNull TextView tvNavConvertLabel,
      @NonNull TextView tvNavCreateLabel, @NonNull TextView tvNavGalleryLabel,
      @NonNull TextView tvNavProfileLabel, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.bottomNavWrapper = bottomNavWrapper;
    this.navConvertIcon = navConvertIcon;
    this.navCreateIcon = navCreateIcon;
    this.navGalleryIcon = navGalleryIcon;
    this.navProfileIcon = navProfileIcon;
    this.navCaptureButton = navCaptureButton;
    this.navConvert = navConvert;
    this.navCreate = navCreate;
    this.navGallery = navGallery;
    this.navProfile = navProfile;
    this.rootFrame = rootFrame;
    this.tvNavConvertLabel = tvNavConvertLabel;
    this.tvNavCreateLabel = tvNavCreateLabel;
    this.tvNavGalleryLabel = tvNavGalleryLabel;
    this.tvNavProfileLabel = tvNavProfileLabel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so the parent supplies layout params while the
    // call returns the inflated root itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // With attachToParent true, parent must be non-null, or addView is invoked on null and throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported below.
    int id;
    // Any break jumps past the return to the exception code, with id still holding the id whose
    // lookup failed; for example, if bottomNav is found but bottomNavWrapper is not, id equals
    // R.id.bottomNavWrapper when the block is left.
    missingId: {
      id = R.id.bottomNav;
      // The found view is cast to the variable's type, so a view with this id but another class
      // throws ClassCastException here instead of reaching the null check.
      LinearLayout bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.bottomNavWrapper;
      FrameLayout bottomNavWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavWrapper == null) {
        break missingId;
      }

      id = R.id.ivNavConvertIcon;
      ImageView navConvertIcon = ViewBindings.findChildViewById(rootView, id);
      if (navConvertIcon == null) {
        break missingId;
      }

      id = R.id.ivNavCreateIcon;
      ImageView navCreateIcon = ViewBindings.findChildViewById(rootView, id);
      if (navCreateIcon == null) {
        break missingId;
      }

      id = R.id.ivNavGalleryIcon;
      ImageView navGalleryIcon = ViewBindings.findChildViewById(rootView, id);
      if (navGalleryIcon == null) {
        break missingId;
      }

      id = R.id.ivNavProfileIcon;
      ImageView navProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (navProfileIcon == null) {
        break missingId;
      }

      // navCapture must exist for bind to succeed even though the constructor takes no such view;
      // the same holds for navRow below.
      id = R.id.navCapture;
      LinearLayout navCapture = ViewBindings.findChildViewById(rootView, id);
      if (navCapture == null) {
        break missingId;
      }

      id = R.id.navCaptureButton;
      FrameLayout navCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (navCaptureButton == null) {
        break missingId;
      }

      id = R.id.navConvert;
      LinearLayout navConvert = ViewBindings.findChildViewById(rootView, id);
      if (navConvert == null) {
        break missingId;
      }

      id = R.id.navCreate;
      LinearLayout navCreate = ViewBindings.findChildViewById(rootView, id);
      if (navCreate == null) {
        break missingId;
      }

      id = R.id.navGallery;
      LinearLayout navGallery = ViewBindings.findChildViewById(rootView, id);
      if (navGallery == null) {
        break missingId;
      }

      id = R.id.navProfile;
      LinearLayout navProfile = ViewBindings.findChildViewById(rootView, id);
      if (navProfile == null) {
        break missingId;
      }

      id = R.id.navRow;
      LinearLayout navRow = ViewBindings.findChildViewById(rootView, id);
      if (navRow == null) {
        break missingId;
      }

      // Cast rather than looked up, because the root itself is rootFrame; a root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.tvNavConvertLabel;
      TextView tvNavConvertLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNavConvertLabel == null) {
        break missingId;
      }

      id = R.id.tvNavCreateLabel;
      TextView tvNavCreateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNavCreateLabel == null) {
        break missingId;
      }

      id = R.id.tvNavGalleryLabel;
      TextView tvNavGalleryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNavGalleryLabel == null) {
        break missingId;
      }

      id = R.id.tvNavProfileLabel;
      TextView tvNavProfileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNavProfileLabel == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Several parameters share a type, so the arguments must follow the constructor's order
      // exactly; a swap between same-typed views would compile and bind the wrong view.
      return new ActivityMainBinding((FrameLayout) rootView, bottomNav, bottomNavWrapper,
          navConvertIcon, navCreateIcon, navGalleryIcon, navProfileIcon, navCaptureButton,
          navConvert, navCreate, navGallery, navProfile, rootFrame, tvNavConvertLabel,
          tvNavCreateLabel, tvNavGalleryLabel, tvNavProfileLabel, viewPager);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // absent view as the layout declares it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
