/*
 * Binds the activity_editor layout to typed fields so callers reach its views without their own
 * lookups. Both inflate overloads inflate that layout and pass it to bind, which checks each
 * required id in a fixed order, casts the outer view to FrameLayout and builds the binding. The
 * first absent view ends the search with a NullPointerException naming it. Four ids, mainCol,
 * timelineScroll, timelineSection and tvSubTitle, are required but kept in no field.
 */
package com.lantaza.yizhanshijianjidashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantaza.yizhanshijianjidashi.R;

/**
 * All fields are final and assigned once, so each binding belongs to exactly one inflated tree;
 * inflating again yields a separate instance.
 */
public final class ActivityEditorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnDeleteClip;

  @NonNull
  public final TextView btnExport;

  /**
   * Same object as rootView, since bind passes the outer view into both constructor slots.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final FrameLayout playBtn;

  @NonNull
  public final FrameLayout previewBox;

  @NonNull
  public final FrameLayout previewWrap;

  @NonNull
  public final FrameLayout surfaceAnchor;

  @NonNull
  public final LinearLayout textsWrap;

  @NonNull
  public final LinearLayout timelineRow;

  @NonNull
  public final LinearLayout titleWrap;

  @NonNull
  public final LinearLayout toolRow;

  @NonNull
  public final HorizontalScrollView toolScroll;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final LinearLayout tracksWrap;

  @NonNull
  public final TextView tvDeleteLabel;

  @NonNull
  public final TextView tvMeta;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvTimelineCount;

  @NonNull
  public final TextView tvWatermark;

  /**
   * Copies each argument as given and checks nothing; only bind confirms the views exist before
   * calling here.
   */
  public ActivityEditorBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull ImageView btnBack, @NonNull ImageView btnDeleteClip, @NonNull TextView btnExport,
      @NonNull FrameLayout root, @NonNull LinearLayout emptyState, @NonNull ImageView ivPlayIcon,
      @NonNull ImageView ivPreview, @NonNull FrameLayout playBtn, @NonNull FrameLayout previewBox,
      @NonNull FrameLayout previewWrap, @NonNull FrameLayout surfaceAnchor,
      @NonNull LinearLayout textsWrap, @NonNull LinearLayout timelineRow,
      @NonNull LinearLayout titleWrap, @NonNull LinearLayout toolRow,
      @NonNull HorizontalScrollView toolScroll, @NonNull LinearLayout topBar,
      @NonNull LinearLayout tracksWrap, @NonNull TextView tvDeleteLabel, @NonNull TextView tvMeta,
      @NonNull TextView tvProjectName, @NonNull TextView tvTimelineCount,
      @NonNull TextView tvWatermark) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnBack = btnBack;
    this.btnDeleteClip = btnDeleteClip;
    this.btnExport = btnExport;
    this.root = root;
    this.emptyState = emptyState;
    this.ivPlayIcon = ivPlayIcon;
    this.ivPreview = ivPreview;
    this.playBtn = playBtn;
    this.previewBox = previewBox;
    this.previewWrap = previewWrap;
    this.surfaceAnchor = surfaceAnchor;
    this.textsWrap = textsWrap;
    this.timelineRow = timelineRow;
    this.titleWrap = titleWrap;
    this.toolRow = toolRow;
    this.toolScroll = toolScroll;
    this.topBar = topBar;
    this.tracksWrap = tracksWrap;
    this.tvDeleteLabel = tvDeleteLabel;
    this.tvMeta = tvMeta;
    this.tvProjectName = tvProjectName;
    this.tvTimelineCount = tvTimelineCount;
    this.tvWatermark = tvWatermark;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root attributes cannot become LayoutParams and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the inflated view as the return value, so bind gets the
    // layout's own root; the parent, if any, only shapes LayoutParams.
    View root = inflater.inflate(R.layout.activity_editor, parent, false);
    // Calling with attachToParent true and a null parent fails at addView, so that pairing needs a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Control leaves this block only by return or break, so the throw after it sees id set to the
    // lookup that failed. Checks run top to bottom; if both btnExport and tvMeta are missing,
    // btnExport is reported.
    missingId: {
      id = R.id.adContainer;
      // A miss returns null rather than throwing; a view of another class under this id throws
      // ClassCastException when assigned to the typed local.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDeleteClip;
      ImageView btnDeleteClip = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteClip == null) {
        break missingId;
      }

      id = R.id.btnExport;
      TextView btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      // Cast after four lookups, so a missing adContainer, btnBack, btnDeleteClip or btnExport is
      // reported before a root that is not a FrameLayout, which throws ClassCastException instead.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.emptyState;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.ivPlayIcon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      // mainCol must exist for bind to succeed, yet the reference is discarded; timelineScroll,
      // timelineSection and tvSubTitle are treated likewise.
      id = R.id.mainCol;
      LinearLayout mainCol = ViewBindings.findChildViewById(rootView, id);
      if (mainCol == null) {
        break missingId;
      }

      id = R.id.playBtn;
      FrameLayout playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.previewBox;
      FrameLayout previewBox = ViewBindings.findChildViewById(rootView, id);
      if (previewBox == null) {
        break missingId;
      }

      id = R.id.previewWrap;
      FrameLayout previewWrap = ViewBindings.findChildViewById(rootView, id);
      if (previewWrap == null) {
        break missingId;
      }

      id = R.id.surfaceAnchor;
      FrameLayout surfaceAnchor = ViewBindings.findChildViewById(rootView, id);
      if (surfaceAnchor == null) {
        break missingId;
      }

      id = R.id.textsWrap;
      LinearLayout textsWrap = ViewBindings.findChildViewById(rootView, id);
      if (textsWrap == null) {
        break missingId;
      }

      id = R.id.timelineRow;
      LinearLayout timelineRow = ViewBindings.findChildViewById(rootView, id);
      if (timelineRow == null) {
        break missingId;
      }

      id = R.id.timelineScroll;
      HorizontalScrollView timelineScroll = ViewBindings.findChildViewById(rootView, id);
      if (timelineScroll == null) {
        break missingId;
      }

      id = R.id.timelineSection;
      LinearLayout timelineSection = ViewBindings.findChildViewById(rootView, id);
      if (timelineSection == null) {
        break missingId;
      }

      id = R.id.titleWrap;
      LinearLayout titleWrap = ViewBindings.findChildViewById(rootView, id);
      if (titleWrap == null) {
        break missingId;
      }

      id = R.id.toolRow;
      LinearLayout toolRow = ViewBindings.findChildViewById(rootView, id);
      if (toolRow == null) {
        break missingId;
      }

      id = R.id.toolScroll;
      HorizontalScrollView toolScroll = ViewBindings.findChildViewById(rootView, id);
      if (toolScroll == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tracksWrap;
      LinearLayout tracksWrap = ViewBindings.findChildViewById(rootView, id);
      if (tracksWrap == null) {
        break missingId;
      }

      id = R.id.tvDeleteLabel;
      TextView tvDeleteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteLabel == null) {
        break missingId;
      }

      id = R.id.tvMeta;
      TextView tvMeta = ViewBindings.findChildViewById(rootView, id);
      if (tvMeta == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTimelineCount;
      TextView tvTimelineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTimelineCount == null) {
        break missingId;
      }

      id = R.id.tvWatermark;
      TextView tvWatermark = ViewBindings.findChildViewById(rootView, id);
      if (tvWatermark == null) {
        break missingId;
      }

      // rootView is cast again for the first argument and root is passed as the sixth, so both
      // fields hold the outer view. previewBox, previewWrap and surfaceAnchor are adjacent
      // FrameLayouts, so reordering them compiles and silently binds the wrong view.
      return new ActivityEditorBinding((FrameLayout) rootView, adContainer, btnBack, btnDeleteClip,
          btnExport, root, emptyState, ivPlayIcon, ivPreview, playBtn, previewBox, previewWrap,
          surfaceAnchor, textsWrap, timelineRow, titleWrap, toolRow, toolScroll, topBar, tracksWrap,
          tvDeleteLabel, tvMeta, tvProjectName, tvTimelineCount, tvWatermark);
    }
    // Runs only after a break; the String reuses the label's name, which Java allows because
    // labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as
    // "com.lantaza.yizhanshijianjidashi:id/tvMeta", rather than the bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
