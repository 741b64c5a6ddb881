/*
 * Wraps the menu_item layout, whose five required children are a RelativeLayout, a
 * ShapeableImageView, an image view and two text views. inflate builds the tree and calls bind,
 * which resolves those children and constructs the binding only when all of them are present. The
 * instance then gives fixed access to those views through public final fields.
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

public final class MenuItemBinding implements ViewBinding {
  /**
   * The inflated top view. getRoot returns it, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so when it is absent no other child is checked.
   */
  @NonNull
  public final RelativeLayout badgeCountLayout;

  @NonNull
  public final ShapeableImageView bgImageView;

  @NonNull
  public final AppCompatTextView menuCount;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final AppCompatTextView menuTitle;

  /**
   * Private, so instances exist only once bind has found all five children.
   */
  private MenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout badgeCountLayout, @NonNull ShapeableImageView bgImageView,
      @NonNull AppCompatTextView menuCount, @NonNull AppCompatImageView menuIcon,
      @NonNull AppCompatTextView menuTitle) {
    this.rootView = rootView;
    this.badgeCountLayout = badgeCountLayout;
    this.bgImageView = bgImageView;
    this.menuCount = menuCount;
    this.menuIcon = menuIcon;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to turn them into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the returned view; attaching is done separately below.
    View root = inflater.inflate(R.layout.menu_item, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException on the first absent child in field order, starting with
   * badgeCountLayout. The message carries the full resource name, for example
   * "com.tortavia.app:id/menuCount".
   */
  @NonNull
  public static MenuItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first one missing, breaks out with its id.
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

      id = R.id.menuIcon;
      AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menuTitle;
      AppCompatTextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a ConstraintLayout, even though every
      // child was found.
      return new MenuItemBinding((ConstraintLayout) rootView, badgeCountLayout, bgImageView,
          menuCount, menuIcon, menuTitle);
    }
    // Reuses id from the failed step, so it holds the id of the first null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
