/*
 * Binds the convert screen layout. bind checks that eight children exist, but the constructor
 * keeps only three of them plus the root, which is exposed both as rootView and rootFrame.
 * convertContent, convertScroll, tvConvertSub and tvConvertTitle must be present in the layout,
 * yet get no field. A missing child ends bind with a NullPointerException naming its id, and
 * inflate always routes through bind.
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

public final class FragmentConvertBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout convertHeader;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final LinearLayout panelHolder;

  @NonNull
  public final LinearLayout tabRow;

  /**
   * convertHeader, panelHolder and tabRow are all LinearLayout, so only the argument order in bind
   * keeps them apart.
   */
  public FragmentConvertBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull LinearLayout convertHeader, @NonNull FrameLayout rootFrame,
      @NonNull LinearLayout panelHolder, @NonNull LinearLayout tabRow) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.convertHeader = convertHeader;
    this.rootFrame = rootFrame;
    this.panelHolder = panelHolder;
    this.tabRow = tabRow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent, while parent still provides
    // layout params.
    View root = inflater.inflate(R.layout.fragment_convert, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConvertBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.convertContent;
      LinearLayout convertContent = ViewBindings.findChildViewById(rootView, id);
      if (convertContent == null) {
        break missingId;
      }

      id = R.id.convertHeader;
      LinearLayout convertHeader = ViewBindings.findChildViewById(rootView, id);
      if (convertHeader == null) {
        break missingId;
      }

      // rootFrame is taken from the root between lookups, so a cast failure here happens after
      // adContainer, convertContent and convertHeader were found and before convertScroll is
      // checked.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.convertScroll;
      ScrollView convertScroll = ViewBindings.findChildViewById(rootView, id);
      if (convertScroll == null) {
        break missingId;
      }

      id = R.id.panelHolder;
      LinearLayout panelHolder = ViewBindings.findChildViewById(rootView, id);
      if (panelHolder == null) {
        break missingId;
      }

      id = R.id.tabRow;
      LinearLayout tabRow = ViewBindings.findChildViewById(rootView, id);
      if (tabRow == null) {
        break missingId;
      }

      id = R.id.tvConvertSub;
      TextView tvConvertSub = ViewBindings.findChildViewById(rootView, id);
      if (tvConvertSub == null) {
        break missingId;
      }

      id = R.id.tvConvertTitle;
      TextView tvConvertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConvertTitle == null) {
        break missingId;
      }

      // Passes the root twice, once cast as rootView and once as rootFrame, so both fields hold
      // the same object.
      return new FragmentConvertBinding((FrameLayout) rootView, adContainer, convertHeader,
          rootFrame, panelHolder, tabRow);
    }
    // id still holds the last attempted lookup, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
