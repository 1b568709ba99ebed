/*
 * Binds the sheet_albums layout, which has a LinearLayout root, through inflate and bind. bind
 * only checks that an albumList child exists, then keeps the root alone.
 */
package com.lantaza.yizhanshijianjidashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantaza.yizhanshijianjidashi.R;

public final class SheetAlbumsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public SheetAlbumsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used just for layout params; attaching happens below through addView.
    View root = inflater.inflate(R.layout.sheet_albums, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetAlbumsBinding bind(@NonNull View rootView) {
    // With a single required id, no labeled block is needed: a missing albumList throws at once
    // with its resource name.
    int id = R.id.albumList;
    LinearLayout albumList = ViewBindings.findChildViewById(rootView, id);
    if (albumList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout, so a layout with another root type throws
    // ClassCastException.
    return new SheetAlbumsBinding((LinearLayout) rootView);
  }
}
