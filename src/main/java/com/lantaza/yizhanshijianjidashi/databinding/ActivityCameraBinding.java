/*
 * Binds the activity_camera layout to typed fields so callers reach its views without their own
 * lookups. Both inflate overloads inflate that layout and pass the result to bind, which searches
 * for each required id in a fixed order, casts the outer view to LinearLayout and hands the found
 * views to the constructor. A missing view stops the search and raises a NullPointerException.
 * Three checked ids, ivWatermarkIcon, tvPermTip and tvWatermarkChip, must exist but get no field.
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
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantaza.yizhanshijianjidashi.R;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout btnFlip;

  @NonNull
  public final TextView btnGrantPermission;

  @NonNull
  public final TextView btnModePhoto;

  @NonNull
  public final TextView btnModeVideo;

  @NonNull
  public final FrameLayout btnShutter;

  @NonNull
  public final LinearLayout chipRecording;

  @NonNull
  public final LinearLayout chipWatermark;

  @NonNull
  public final LinearLayout controls;

  @NonNull
  public final View dotRec;

  @NonNull
  public final LinearLayout hintGroup;

  @NonNull
  public final LinearLayout permGroup;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final View pulseRing;

  @NonNull
  public final View shutterInner;

  @NonNull
  public final FrameLayout topBar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvRecTime;

  @NonNull
  public final TextView tvStamp;

  @NonNull
  public final FrameLayout viewfinder;

  /**
   * Stores each argument unchanged with no lookups or null checks of its own; bind is the path
   * that checks every view before calling here.
   */
  public ActivityCameraBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull FrameLayout btnFlip, @NonNull TextView btnGrantPermission,
      @NonNull TextView btnModePhoto, @NonNull TextView btnModeVideo,
      @NonNull FrameLayout btnShutter, @NonNull LinearLayout chipRecording,
      @NonNull LinearLayout chipWatermark, @NonNull LinearLayout controls, @NonNull View dotRec,
      @NonNull LinearLayout hintGroup, @NonNull LinearLayout permGroup,
      @NonNull PreviewView previewView, @NonNull View pulseRing, @NonNull View shutterInner,
      @NonNull FrameLayout topBar, @NonNull TextView tvHint, @NonNull TextView tvRecTime,
      @NonNull TextView tvStamp, @NonNull FrameLayout viewfinder) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFlip = btnFlip;
    this.btnGrantPermission = btnGrantPermission;
    this.btnModePhoto = btnModePhoto;
    this.btnModeVideo = btnModeVideo;
    this.btnShutter = btnShutter;
    this.chipRecording = chipRecording;
    this.chipWatermark = chipWatermark;
    this.controls = controls;
    this.dotRec = dotRec;
    this.hintGroup = hintGroup;
    this.permGroup = permGroup;
    this.previewView = previewView;
    this.pulseRing = pulseRing;
    this.shutterInner = shutterInner;
    this.topBar = topBar;
    this.tvHint = tvHint;
    this.tvRecTime = tvRecTime;
    this.tvStamp = tvStamp;
    this.viewfinder = viewfinder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build LayoutParams from, so layout
    // attributes on the layout's root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies fitting LayoutParams and bind receives
    // the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    // A true attachToParent needs a non-null parent despite the @Nullable mark, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The block never falls through: it returns a binding or breaks, so the code after it runs
    // only for an absent view. The order of the checks decides which id is reported when several
    // are missing; with both btnFlip and tvStamp absent, btnFlip is named.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById returns null on a miss rather than throwing; a view of another class
      // under this id fails with a ClassCastException at the assignment.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFlip;
      FrameLayout btnFlip = ViewBindings.findChildViewById(rootView, id);
      if (btnFlip == null) {
        break missingId;
      }

      id = R.id.btnGrantPermission;
      TextView btnGrantPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnGrantPermission == null) {
        break missingId;
      }

      id = R.id.btnModePhoto;
      TextView btnModePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnModePhoto == null) {
        break missingId;
      }

      id = R.id.btnModeVideo;
      TextView btnModeVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnModeVideo == null) {
        break missingId;
      }

      id = R.id.btnShutter;
      FrameLayout btnShutter = ViewBindings.findChildViewById(rootView, id);
      if (btnShutter == null) {
        break missingId;
      }

      // The cast follows the first six lookups, so a missing btnBack through btnShutter is
      // reported before a root of the wrong type, which throws ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.chipRecording;
      LinearLayout chipRecording = ViewBindings.findChildViewById(rootView, id);
      if (chipRecording == null) {
        break missingId;
      }

      id = R.id.chipWatermark;
      LinearLayout chipWatermark = ViewBindings.findChildViewById(rootView, id);
      if (chipWatermark == null) {
        break missingId;
      }

      id = R.id.controls;
      LinearLayout controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.dotRec;
      View dotRec = ViewBindings.findChildViewById(rootView, id);
      if (dotRec == null) {
        break missingId;
      }

      id = R.id.hintGroup;
      LinearLayout hintGroup = ViewBindings.findChildViewById(rootView, id);
      if (hintGroup == null) {
        break missingId;
      }

      // ivWatermarkIcon must be present, but the constructor has no parameter for it, so the
      // reference is dropped; tvPermTip and tvWatermarkChip below are handled the same way.
      id = R.id.ivWatermarkIcon;
      ImageView ivWatermarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWatermarkIcon == null) {
        break missingId;
      }

      id = R.id.permGroup;
      LinearLayout permGroup = ViewBindings.findChildViewById(rootView, id);
      if (permGroup == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.pulseRing;
      View pulseRing = ViewBindings.findChildViewById(rootView, id);
      if (pulseRing == null) {
        break missingId;
      }

      id = R.id.shutterInner;
      View shutterInner = ViewBindings.findChildViewById(rootView, id);
      if (shutterInner == null) {
        break missingId;
      }

      id = R.id.topBar;
      FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvPermTip;
      TextView tvPermTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPermTip == null) {
        break missingId;
      }

      id = R.id.tvRecTime;
      TextView tvRecTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecTime == null) {
        break missingId;
      }

      id = R.id.tvStamp;
      TextView tvStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvStamp == null) {
        break missingId;
      }

      id = R.id.tvWatermarkChip;
      TextView tvWatermarkChip = ViewBindings.findChildViewById(rootView, id);
      if (tvWatermarkChip == null) {
        break missingId;
      }

      id = R.id.viewfinder;
      FrameLayout viewfinder = ViewBindings.findChildViewById(rootView, id);
      if (viewfinder == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; chipRecording, chipWatermark and
      // controls are all LinearLayouts, so a swap among them would still compile and bind the
      // wrong view.
      return new ActivityCameraBinding(root, btnBack, btnFlip,
          btnGrantPermission, btnModePhoto, btnModeVideo, btnShutter, chipRecording, chipWatermark,
          controls, dotRec, hintGroup, permGroup, previewView, pulseRing, shutterInner, topBar,
          tvHint, tvRecTime, tvStamp, viewfinder);
    }
    // The local String can share the label's name because Java keeps statement labels apart from
    // variables.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as
    // "com.lantaza.yizhanshijianjidashi:id/btnFlip", rather than the bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
