/*
 * Binds the splash layout, whose FrameLayout root holds an ad container, glyph text views, a logo
 * card, a progress view and several text fields. inflate builds the tree and hands it to bind.
 * bind resolves the eleven children in declaration order and stops at the first missing one,
 * throwing with its resource name. Every field is final and non-null, so any existing binding
 * holds all eleven views plus the root.
 */
package com.lantaza.yizhanshijianjidashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantaza.yizhanshijianjidashi.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView glyphClapper;

  @NonNull
  public final TextView glyphMusic;

  @NonNull
  public final TextView glyphScissors;

  @NonNull
  public final TextView glyphSparkle;

  @NonNull
  public final FrameLayout logoCard;

  /**
   * Typed as a plain View, so any view class at progressFill satisfies bind, and callers get only
   * View methods without casting.
   */
  @NonNull
  public final View progressFill;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  /**
   * Eight TextView parameters sit side by side, so a swapped argument in bind would compile and
   * attach text to the wrong view.
   */
  public ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull TextView glyphClapper, @NonNull TextView glyphMusic, @NonNull TextView glyphScissors,
      @NonNull TextView glyphSparkle, @NonNull FrameLayout logoCard, @NonNull View progressFill,
      @NonNull TextView tvProgress, @NonNull TextView tvSlogan, @NonNull TextView tvSub,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.glyphClapper = glyphClapper;
    this.glyphMusic = glyphMusic;
    this.glyphScissors = glyphScissors;
    this.glyphSparkle = glyphSparkle;
    this.logoCard = logoCard;
    this.progressFill = progressFill;
    this.tvProgress = tvProgress;
    this.tvSlogan = tvSlogan;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself rather than parent, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // parent must be non-null when this is true, or addView on null throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported below.
    int id;
    // The labelled block gives one exit for every failed lookup; reaching its return means all
    // eleven children were found.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.glyphClapper;
      TextView glyphClapper = ViewBindings.findChildViewById(rootView, id);
      if (glyphClapper == null) {
        break missingId;
      }

      id = R.id.glyphMusic;
      TextView glyphMusic = ViewBindings.findChildViewById(rootView, id);
      if (glyphMusic == null) {
        break missingId;
      }

      id = R.id.glyphScissors;
      TextView glyphScissors = ViewBindings.findChildViewById(rootView, id);
      if (glyphScissors == null) {
        break missingId;
      }

      id = R.id.glyphSparkle;
      TextView glyphSparkle = ViewBindings.findChildViewById(rootView, id);
      if (glyphSparkle == null) {
        break missingId;
      }

      id = R.id.logoCard;
      FrameLayout logoCard = ViewBindings.findChildViewById(rootView, id);
      if (logoCard == null) {
        break missingId;
      }

      id = R.id.progressFill;
      View progressFill = ViewBindings.findChildViewById(rootView, id);
      if (progressFill == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvSlogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tvSub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast here instead of being looked up, so a root that is not a FrameLayout
      // throws ClassCastException even though every child was found.
      return new ActivitySplashBinding((FrameLayout) rootView, adContainer, glyphClapper,
          glyphMusic, glyphScissors, glyphSparkle, logoCard, progressFill, tvProgress, tvSlogan,
          tvSub, tvTitle);
    }
    // getResourceName yields the full name, package, type and entry, of the last attempted id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
