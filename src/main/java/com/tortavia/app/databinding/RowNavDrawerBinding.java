/*
 * Binds the row_nav_drawer layout: a title, an icon, a background image, a count text and a badge
 * container, all under a ConstraintLayout root. bind checks the five children in field order and
 * builds the object only when all are present; otherwise it throws a NullPointerException naming
 * the first missing id. inflate only inflates unattached, optionally adds the root to the parent,
 * and delegates to bind.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tortavia.app.R;

/** View binding for R.layout.row_nav_drawer. */
public final class RowNavDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout badgeCountLayout;

  @NonNull
  public final ShapeableImageView bgImageView;

  @NonNull
  public final AppCompatTextView menuCount;

  @NonNull
  public final AppCompatImageView navigationIcon;

  @NonNull
  public final AppCompatTextView navigationTitle;

  private RowNavDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout badgeCountLayout, @NonNull ShapeableImageView bgImageView,
      @NonNull AppCompatTextView menuCount, @NonNull AppCompatImageView navigationIcon,
      @NonNull AppCompatTextView navigationTitle) {
    this.rootView = rootView;
    this.badgeCountLayout = badgeCountLayout;
    this.bgImageView = bgImageView;
    this.menuCount = menuCount;
    this.navigationIcon = navigationIcon;
    this.navigationTitle = navigationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNavDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView, before bind runs.
   */
  @NonNull
  public static RowNavDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_nav_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNavDrawerBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to report the first view that is missing.
    int id;
    missingId: {
      id = R.id.badgeCountLayout;
      RelativeLayout badgeCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeCountLayout == null) {
        break missingId;
      }

      id = R.id.bgImageView;
      ShapeableImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.menuCount;
      AppCompatTextView menuCount = ViewBindings.findChildViewById(rootView, id);
      if (menuCount == null) {
        break missingId;
      }

      // The resource ids use underscores, navigation_icon and navigation_title, while the fields
      // use camel case, so a layout change must keep these exact id names for the lookups to find
      // the views.
      id = R.id.navigation_icon;
      AppCompatImageView navigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.navigation_title;
      AppCompatTextView navigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the row's root element to
      // be a ConstraintLayout.
      return new RowNavDrawerBinding((ConstraintLayout) rootView, badgeCountLayout, bgImageView,
          menuCount, navigationIcon, navigationTitle);
    }
    // id still holds the id of the first failed lookup, since each break leaves the block right
    // after that id was assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
