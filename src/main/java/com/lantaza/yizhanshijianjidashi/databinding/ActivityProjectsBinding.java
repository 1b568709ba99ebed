/*
 * Binds the projects screen layout, whose root is a LinearLayout rather than a FrameLayout, so
 * there is no separate rootFrame field and getRoot returns that LinearLayout. inflate builds the
 * tree without attaching it, optionally adds it to the parent, then calls bind. bind resolves four
 * required children by id and throws with the name of the first absent one.
 */
package com.lantaza.yizhanshijianjidashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantaza.yizhanshijianjidashi.R;
import com.lantaza.yizhanshijianjidashi.widget.EmptyState;
import com.lantaza.yizhanshijianjidashi.widget.TopBar;

public final class ActivityProjectsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final EmptyState emptyView;

  @NonNull
  public final LinearLayout listProjects;

  @NonNull
  public final TopBar topBar;

  public ActivityProjectsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull EmptyState emptyView, @NonNull LinearLayout listProjects,
      @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.emptyView = emptyView;
    this.listProjects = listProjects;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; parent, when given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_projects, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // EmptyState is an app widget, and a view of another class at this id throws
      // ClassCastException at this assignment.
      EmptyState emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.listProjects;
      LinearLayout listProjects = ViewBindings.findChildViewById(rootView, id);
      if (listProjects == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout root is not a LinearLayout, even
      // after all four children were found.
      return new ActivityProjectsBinding((LinearLayout) rootView, adContainer, emptyView,
          listProjects, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
