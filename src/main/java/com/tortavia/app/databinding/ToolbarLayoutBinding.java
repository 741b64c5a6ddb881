/*
 * Wraps the toolbar_layout view tree, exposing its eleven required children as final fields
 * alongside the ConstraintLayout root. The inflate overloads inflate the layout and defer to bind,
 * which checks the children one by one and fails on the first that is missing, so a binding exists
 * only when every field is non-null. Other bindings call bind on an included copy of this layout,
 * so its checks and its root cast also run as part of theirs.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tortavia.app.R;

/** View binding for R.layout.toolbar_layout. */
public final class ToolbarLayoutBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. Unlike the children, it is not looked up but cast
   * from the view passed to bind.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatTextView chatterAvatar;

  @NonNull public final ShapeableImageView chatterPic;

  @NonNull public final AppCompatTextView leftsideText;

  @NonNull public final AppCompatImageView resetIconAgenda;

  @NonNull public final AppCompatTextView rightsideText;

  @NonNull public final AppCompatImageView searchIcon;

  @NonNull public final AppCompatImageView switchIcon;

  @NonNull public final LinearLayout switchLayout;

  @NonNull public final AppCompatTextView switchText;

  /**
   * The Toolbar widget is a child of the root, not the root itself, so it is found like the other
   * children.
   */
  @NonNull public final Toolbar toolbar;

  @NonNull public final AppCompatTextView toolbarTitle;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private ToolbarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView chatterAvatar, @NonNull ShapeableImageView chatterPic,
      @NonNull AppCompatTextView leftsideText, @NonNull AppCompatImageView resetIconAgenda,
      @NonNull AppCompatTextView rightsideText, @NonNull AppCompatImageView searchIcon,
      @NonNull AppCompatImageView switchIcon, @NonNull LinearLayout switchLayout,
      @NonNull AppCompatTextView switchText, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.chatterAvatar = chatterAvatar;
    this.chatterPic = chatterPic;
    this.leftsideText = leftsideText;
    this.resetIconAgenda = resetIconAgenda;
    this.rightsideText = rightsideText;
    this.searchIcon = searchIcon;
    this.switchIcon = switchIcon;
    this.switchLayout = switchLayout;
    this.switchText = switchText;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only for layout params and is always told not to attach. When
   * attachment is requested, addView does it, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, so when several ids are missing the exception names the
    // earliest one in this sequence. findChildViewById searches below the root, never the root
    // view itself.
    missingId: {
      id = R.id.chatterAvatar;
      AppCompatTextView chatterAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatterAvatar == null) {
        break missingId;
      }

      id = R.id.chatterPic;
      ShapeableImageView chatterPic = ViewBindings.findChildViewById(rootView, id);
      if (chatterPic == null) {
        break missingId;
      }

      id = R.id.leftsideText;
      AppCompatTextView leftsideText = ViewBindings.findChildViewById(rootView, id);
      if (leftsideText == null) {
        break missingId;
      }

      id = R.id.resetIconAgenda;
      AppCompatImageView resetIconAgenda = ViewBindings.findChildViewById(rootView, id);
      if (resetIconAgenda == null) {
        break missingId;
      }

      id = R.id.rightsideText;
      AppCompatTextView rightsideText = ViewBindings.findChildViewById(rootView, id);
      if (rightsideText == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.switchIcon;
      AppCompatImageView switchIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchIcon == null) {
        break missingId;
      }

      id = R.id.switchLayout;
      LinearLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.switchText;
      AppCompatTextView switchText = ViewBindings.findChildViewById(rootView, id);
      if (switchText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root cast needs the view passed to bind to be a ConstraintLayout. Any other type gives
      // a ClassCastException instead of the missing-id error.
      return new ToolbarLayoutBinding((ConstraintLayout) rootView, chatterAvatar, chatterPic,
          leftsideText, resetIconAgenda, rightsideText, searchIcon, switchIcon, switchLayout,
          switchText, toolbar, toolbarTitle);
    }
    // Reached only through a break, with id holding the last id tried, and getResourceName turns
    // it into the resource's full name for the message. For example, if chatterAvatar through
    // rightsideText are found but searchIcon is not, the message names searchIcon and the later
    // five ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
