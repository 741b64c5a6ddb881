/*
 * Wraps the bookmark_tab_item layout, a tab row with an icon and two text views. Both inflate
 * overloads inflate the layout and then pass its root to bind, which looks up the three children
 * and stores them in final fields, or throws as soon as one is missing.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortavia.app.R;

public final class BookmarkTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatTextView tabNumber;

  @NonNull
  public final AppCompatTextView tabTitle;

  private BookmarkTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgIcon, @NonNull AppCompatTextView tabNumber,
      @NonNull AppCompatTextView tabTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tabNumber = tabNumber;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The result has no parent, so the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static BookmarkTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarkTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated root is returned even when a parent is
    // given. parent only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.bookmark_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkTabItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // If a lookup comes back null, control leaves this block with id still holding that view's id.
    missingId: {
      id = R.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tabNumber;
      AppCompatTextView tabNumber = ViewBindings.findChildViewById(rootView, id);
      if (tabNumber == null) {
        break missingId;
      }

      id = R.id.tabTitle;
      AppCompatTextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // rootView is cast without a check; the layout's root is assumed to be a ConstraintLayout.
      return new BookmarkTabItemBinding((ConstraintLayout) rootView, imgIcon, tabNumber, tabTitle);
    }
    // With imgIcon present but tabNumber absent, id is still tabNumber's id here, so the message
    // names tabNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
