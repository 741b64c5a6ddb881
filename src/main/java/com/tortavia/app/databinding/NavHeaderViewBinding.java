/*
 * Binds the nav_header_view layout, whose eight required descendants are three image views, three
 * text views, a LinearLayout and a nested ConstraintLayout. Both inflate overloads end in bind,
 * which walks the ids in field order and stops at the first one not found. The constructor is
 * called only when all eight are present. The result holds fixed references, so code that updates
 * the header works through these fields rather than through new lookups.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortavia.app.R;

public final class NavHeaderViewBinding implements ViewBinding {
  /**
   * The top view passed to bind. getRoot returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backSwitchIcon;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatTextView eventTitleTempNav;

  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final AppCompatTextView switchtext;

  @NonNull
  public final AppCompatImageView userIcon;

  @NonNull
  public final AppCompatTextView userName;

  /**
   * A ConstraintLayout found under the root, separate from rootView. It is looked up last, so a
   * layout lacking several children reports an earlier one instead.
   */
  @NonNull
  public final ConstraintLayout userNameLayout;

  /**
   * Private, so each instance comes from bind, with all eight views already checked for null.
   */
  private NavHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backSwitchIcon, @NonNull AppCompatImageView coverImage,
      @NonNull AppCompatTextView eventTitleTempNav, @NonNull LinearLayout switchLayout,
      @NonNull AppCompatTextView switchtext, @NonNull AppCompatImageView userIcon,
      @NonNull AppCompatTextView userName, @NonNull ConstraintLayout userNameLayout) {
    this.rootView = rootView;
    this.backSwitchIcon = backSwitchIcon;
    this.coverImage = coverImage;
    this.eventTitleTempNav = eventTitleTempNav;
    this.switchLayout = switchLayout;
    this.switchtext = switchtext;
    this.userIcon = userIcon;
    this.userName = userName;
    this.userNameLayout = userNameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until the
    // root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root comes back for bind. With true, the
    // parent would be returned instead.
    View root = inflater.inflate(R.layout.nav_header_view, parent, false);
    // parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, with switchtext and userIcon both absent, the walk passes the first four ids and
   * fails on switchtext. The message names switchtext, and userIcon is never searched.
   */
  @NonNull
  public static NavHeaderViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.backSwitchIcon;
      AppCompatImageView backSwitchIcon = ViewBindings.findChildViewById(rootView, id);
      if (backSwitchIcon == null) {
        break missingId;
      }

      id = R.id.coverImage;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.eventTitleTempNav;
      AppCompatTextView eventTitleTempNav = ViewBindings.findChildViewById(rootView, id);
      if (eventTitleTempNav == null) {
        break missingId;
      }

      id = R.id.switchLayout;
      LinearLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.switchtext;
      AppCompatTextView switchtext = ViewBindings.findChildViewById(rootView, id);
      if (switchtext == null) {
        break missingId;
      }

      id = R.id.userIcon;
      AppCompatImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userNameLayout;
      ConstraintLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups, so a root of another type throws
      // ClassCastException here rather than the missing-view message.
      return new NavHeaderViewBinding((ConstraintLayout) rootView, backSwitchIcon, coverImage,
          eventTitleTempNav, switchLayout, switchtext, userIcon, userName, userNameLayout);
    }
    // Reports the full resource name, for example "com.tortavia.app:id/userName", for the first
    // child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
