/*
 * Binds the fragment_profile layout, whose root is a FrameLayout, to typed view fields. It uses
 * the same path: inflate builds the tree, then bind checks the required child ids one by one
 * before constructing the binding. The same root object is stored in both rootView and rootLayout.
 * Any missing id stops the bind with a NullPointerException that carries its resource name.
 */
package com.lantaza.yizhanshijianjidashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantaza.yizhanshijianjidashi.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout avatarHolder;

  @NonNull
  public final LinearLayout footerHolder;

  @NonNull
  public final LinearLayout menuHolder;

  @NonNull
  public final LinearLayout profileHeader;

  @NonNull
  public final FrameLayout rootLayout;

  public FragmentProfileBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull FrameLayout avatarHolder, @NonNull LinearLayout footerHolder,
      @NonNull LinearLayout menuHolder, @NonNull LinearLayout profileHeader,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.avatarHolder = avatarHolder;
    this.footerHolder = footerHolder;
    this.menuHolder = menuHolder;
    this.profileHeader = profileHeader;
    this.rootLayout = rootLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately below so the root of
    // the layout stays the binding's root.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // parent is dereferenced when attachToParent is true, so it must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Keeps the id of the most recent lookup, so the message after the block names the one that
    // failed.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.avatarHolder;
      FrameLayout avatarHolder = ViewBindings.findChildViewById(rootView, id);
      if (avatarHolder == null) {
        break missingId;
      }

      id = R.id.footerHolder;
      LinearLayout footerHolder = ViewBindings.findChildViewById(rootView, id);
      if (footerHolder == null) {
        break missingId;
      }

      id = R.id.menuHolder;
      LinearLayout menuHolder = ViewBindings.findChildViewById(rootView, id);
      if (menuHolder == null) {
        break missingId;
      }

      // A missing profileContent breaks out like any other required view.
      id = R.id.profileContent;
      LinearLayout profileContent = ViewBindings.findChildViewById(rootView, id);
      if (profileContent == null) {
        break missingId;
      }

      id = R.id.profileHeader;
      LinearLayout profileHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileHeader == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a FrameLayout throws
      // ClassCastException only after the six earlier ids were found.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // A missing profileScroll still fails the whole bind, with this id in the message.
      id = R.id.profileScroll;
      ScrollView profileScroll = ViewBindings.findChildViewById(rootView, id);
      if (profileScroll == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and rootLayout parameters, so getRoot and the
      // rootLayout field return the same view.
      return new FragmentProfileBinding(rootLayout, adContainer, avatarHolder,
          footerHolder, menuHolder, profileHeader, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
