/*
 * Binds the fragment_home layout to typed view fields. inflate builds the view tree from the
 * layout resource, and bind finds each required child by id and passes them, with the root
 * ScrollView, to the constructor. Each field is resolved once and is final. A tree lacking any
 * required id fails at once with a NullPointerException naming that id, so no partly filled
 * binding is ever returned.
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

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the given view to ScrollView, so a layout with any other
   * root type throws ClassCastException.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout btnAllProjects;

  @NonNull
  public final TextView btnMe;

  @NonNull
  public final TextView btnNewProject;

  @NonNull
  public final LinearLayout btnStartCreate;

  @NonNull
  public final LinearLayout cardEmpty;

  @NonNull
  public final LinearLayout homeHeader;

  @NonNull
  public final LinearLayout listRecent;

  @NonNull
  public final LinearLayout toolCamera;

  @NonNull
  public final LinearLayout toolConvert;

  @NonNull
  public final LinearLayout toolGallery;

  @NonNull
  public final TextView tvBrandTitle;

  public FragmentHomeBinding(@NonNull ScrollView rootView, @NonNull FrameLayout adContainer,
      @NonNull LinearLayout btnAllProjects, @NonNull TextView btnMe,
      @NonNull TextView btnNewProject, @NonNull LinearLayout btnStartCreate,
      @NonNull LinearLayout cardEmpty, @NonNull LinearLayout homeHeader,
      @NonNull LinearLayout listRecent, @NonNull LinearLayout toolCamera,
      @NonNull LinearLayout toolConvert, @NonNull LinearLayout toolGallery,
      @NonNull TextView tvBrandTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnAllProjects = btnAllProjects;
    this.btnMe = btnMe;
    this.btnNewProject = btnNewProject;
    this.btnStartCreate = btnStartCreate;
    this.cardEmpty = cardEmpty;
    this.homeHeader = homeHeader;
    this.listRecent = listRecent;
    this.toolCamera = toolCamera;
    this.toolConvert = toolConvert;
    this.toolGallery = toolGallery;
    this.tvBrandTitle = tvBrandTitle;
  }

  @Override
  public final View getRoot() {
    // Returns the same ScrollView stored at construction, which is the tree every other field was
    // looked up in.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no parent layout params are applied and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent, so the inflater can build layout params for it, but never attaches here. The
    // explicit addView below keeps the returned binding rooted at the layout's own root rather
    // than at parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Lookups run in a fixed order, and the first null breaks out and skips the rest. For example,
    // if btnMe is absent, id ends as R.id.btnMe and toolCamera is never searched.
    missingId: {
      id = R.id.adContainer;
      // findChildViewById returns null when no child view of the root carries this id.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnAllProjects;
      LinearLayout btnAllProjects = ViewBindings.findChildViewById(rootView, id);
      if (btnAllProjects == null) {
        break missingId;
      }

      id = R.id.btnMe;
      TextView btnMe = ViewBindings.findChildViewById(rootView, id);
      if (btnMe == null) {
        break missingId;
      }

      id = R.id.btnNewProject;
      TextView btnNewProject = ViewBindings.findChildViewById(rootView, id);
      if (btnNewProject == null) {
        break missingId;
      }

      id = R.id.btnStartCreate;
      LinearLayout btnStartCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartCreate == null) {
        break missingId;
      }

      id = R.id.cardEmpty;
      LinearLayout cardEmpty = ViewBindings.findChildViewById(rootView, id);
      if (cardEmpty == null) {
        break missingId;
      }

      id = R.id.homeHeader;
      LinearLayout homeHeader = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader == null) {
        break missingId;
      }

      id = R.id.listRecent;
      LinearLayout listRecent = ViewBindings.findChildViewById(rootView, id);
      if (listRecent == null) {
        break missingId;
      }

      id = R.id.toolCamera;
      LinearLayout toolCamera = ViewBindings.findChildViewById(rootView, id);
      if (toolCamera == null) {
        break missingId;
      }

      id = R.id.toolConvert;
      LinearLayout toolConvert = ViewBindings.findChildViewById(rootView, id);
      if (toolConvert == null) {
        break missingId;
      }

      id = R.id.toolGallery;
      LinearLayout toolGallery = ViewBindings.findChildViewById(rootView, id);
      if (toolGallery == null) {
        break missingId;
      }

      id = R.id.tvBrandTitle;
      TextView tvBrandTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new FragmentHomeBinding((ScrollView) rootView, adContainer, btnAllProjects, btnMe,
          btnNewProject, btnStartCreate, cardEmpty, homeHeader, listRecent, toolCamera,
          toolConvert, toolGallery, tvBrandTitle);
    }
    // getResourceName turns the int id into its readable resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
