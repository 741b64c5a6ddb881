/*
 * Binds the social_wall_add_post layout to typed fields for its image, text, button and toolbar
 * views, so callers reach them directly instead of looking each one up. Both inflate overloads
 * lead to bind. bind resolves each child id in a fixed order and builds the instance only when
 * every one is present. Otherwise it throws, naming the first id it could not find. The toolbar
 * include is wrapped by ToolbarLayoutBinding.bind, so its inner views are reached through the
 * nested toolbarLayout field.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortavia.app.R;

public final class SocialWallAddPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addImage;

  @NonNull
  public final AppCompatImageView discardImage;

  @NonNull
  public final AppCompatEditText postTextEdt;

  @NonNull
  public final AppCompatButton publishButton;

  @NonNull
  public final AppCompatImageView selectedImage;

  @NonNull
  public final ConstraintLayout selectedImageLayout;

  /**
   * A nested binding for the included toolbar rather than a view; its children are reached through
   * this object.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  private SocialWallAddPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addImage, @NonNull AppCompatImageView discardImage,
      @NonNull AppCompatEditText postTextEdt, @NonNull AppCompatButton publishButton,
      @NonNull AppCompatImageView selectedImage, @NonNull ConstraintLayout selectedImageLayout,
      @NonNull ToolbarLayoutBinding toolbarLayout) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.discardImage = discardImage;
    this.postTextEdt = postTextEdt;
    this.publishButton = publishButton;
    this.selectedImage = selectedImage;
    this.selectedImageLayout = selectedImageLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialWallAddPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialWallAddPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the new view; with true it would return
    // parent, and bind would search the wrong tree. When attachToParent is true, parent must be
    // non-null, or addView fails.
    View root = inflater.inflate(R.layout.social_wall_add_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialWallAddPostBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id' for the error below.
    int id;
    missingId: {
      id = R.id.addImage;
      AppCompatImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.discardImage;
      AppCompatImageView discardImage = ViewBindings.findChildViewById(rootView, id);
      if (discardImage == null) {
        break missingId;
      }

      id = R.id.postTextEdt;
      AppCompatEditText postTextEdt = ViewBindings.findChildViewById(rootView, id);
      if (postTextEdt == null) {
        break missingId;
      }

      id = R.id.publishButton;
      AppCompatButton publishButton = ViewBindings.findChildViewById(rootView, id);
      if (publishButton == null) {
        break missingId;
      }

      id = R.id.selectedImage;
      AppCompatImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.selectedImageLayout;
      ConstraintLayout selectedImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedImageLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Only the included toolbar's root is checked here; its inner views are resolved by
      // ToolbarLayoutBinding.bind.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new SocialWallAddPostBinding((ConstraintLayout) rootView, addImage, discardImage,
          postTextEdt, publishButton, selectedImage, selectedImageLayout, binding_toolbarLayout);
    }
    // Reached only through a break. For example, if discardImage is absent, id still holds
    // R.id.discardImage, and the message ends with its full name in package:id/discardImage form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
