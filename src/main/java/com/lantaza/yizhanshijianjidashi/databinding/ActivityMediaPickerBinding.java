/*
 * Binds the media picker layout. inflate creates the view tree and passes its root to bind, which
 * resolves each required child by id. bind either returns an instance holding them or throws,
 * naming the first absent one. The root is exposed twice, as rootView and rootFrame, both the same
 * FrameLayout. topBar is typed as the app's TopBar widget, so the layout must declare that class
 * at the topBar id.
 */
package com.lantaza.yizhanshijianjidashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantaza.yizhanshijianjidashi.R;
import com.lantaza.yizhanshijianjidashi.widget.TopBar;

public final class ActivityMediaPickerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout confirmBar;

  @NonNull
  public final RecyclerView grid;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvSelHint;

  @NonNull
  public final TextView tvSelName;

  @NonNull
  public final TextView tvSelSub;

  /**
   * Four TextView and three FrameLayout parameters share types, so the argument order at the call
   * in bind is the only thing keeping them apart.
   */
  public ActivityMediaPickerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull TextView btnConfirm, @NonNull LinearLayout confirmBar, @NonNull RecyclerView grid,
      @NonNull FrameLayout rootFrame, @NonNull TopBar topBar, @NonNull TextView tvSelHint,
      @NonNull TextView tvSelName, @NonNull TextView tvSelSub) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnConfirm = btnConfirm;
    this.confirmBar = confirmBar;
    this.grid = grid;
    this.rootFrame = rootFrame;
    this.topBar = topBar;
    this.tvSelHint = tvSelHint;
    this.tvSelName = tvSelName;
    this.tvSelSub = tvSelSub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that the returned view is the inflated root, not parent;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_media_picker, parent, false);
    // parent must be non-null when this is true; otherwise addView on null throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaPickerBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported below.
    int id;
    // Lookup order decides which id is reported when several are absent: adContainer is checked
    // first, so a layout lacking both it and grid reports adContainer.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.confirmBar;
      LinearLayout confirmBar = ViewBindings.findChildViewById(rootView, id);
      if (confirmBar == null) {
        break missingId;
      }

      id = R.id.grid;
      RecyclerView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      // The root doubles as rootFrame; a root that is not a FrameLayout fails here with
      // ClassCastException before the remaining lookups run.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvSelHint;
      TextView tvSelHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelHint == null) {
        break missingId;
      }

      id = R.id.tvSelName;
      TextView tvSelName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelName == null) {
        break missingId;
      }

      id = R.id.tvSelSub;
      TextView tvSelSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSelSub == null) {
        break missingId;
      }

      return new ActivityMediaPickerBinding((FrameLayout) rootView, adContainer, btnConfirm,
          confirmBar, grid, rootFrame, topBar, tvSelHint, tvSelName, tvSelSub);
    }
    // id still holds the failing lookup's id, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
