/*
 * Gives typed access to the views of the social_wall_image_view layout: a close icon, the post
 * image, and the like and comment rows with their icons, texts and containers. Both inflate
 * overloads end in bind, which checks the ten child ids one at a time in a fixed order. The
 * binding is constructed only after every lookup succeeds. The first id not found stops the
 * lookups and is reported by name in a NullPointerException, so no partly bound instance is ever
 * returned. Every field here is a plain view, with no nested binding.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortavia.app.R;

public final class SocialWallImageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatTextView commentText;

  @NonNull
  public final AppCompatImageView commentsImg;

  @NonNull
  public final LinearLayoutCompat commentsLayout;

  /**
   * likeCommentLayout, likeLayout and commentsLayout are three distinct ids, and each must be
   * present for bind to succeed.
   */
  @NonNull
  public final LinearLayoutCompat likeCommentLayout;

  @NonNull
  public final AppCompatImageView likeImage;

  @NonNull
  public final LinearLayoutCompat likeLayout;

  @NonNull
  public final AppCompatTextView likeText;

  @NonNull
  public final AppCompatImageView postImage;

  @NonNull
  public final LinearLayoutCompat postLayout;

  private SocialWallImageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatTextView commentText,
      @NonNull AppCompatImageView commentsImg, @NonNull LinearLayoutCompat commentsLayout,
      @NonNull LinearLayoutCompat likeCommentLayout, @NonNull AppCompatImageView likeImage,
      @NonNull LinearLayoutCompat likeLayout, @NonNull AppCompatTextView likeText,
      @NonNull AppCompatImageView postImage, @NonNull LinearLayoutCompat postLayout) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.commentText = commentText;
    this.commentsImg = commentsImg;
    this.commentsLayout = commentsLayout;
    this.likeCommentLayout = likeCommentLayout;
    this.likeImage = likeImage;
    this.likeLayout = likeLayout;
    this.likeText = likeText;
    this.postImage = postImage;
    this.postLayout = postLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialWallImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is inflated without parent layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialWallImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the new view rather than parent and bind
    // searches the right tree. When attachToParent is true the view is added afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.social_wall_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialWallImageViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id' for the error below.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing. closeIcon is checked
      // first, so a layout lacking both closeIcon and postLayout reports closeIcon.
      id = R.id.closeIcon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.commentText;
      AppCompatTextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.commentsImg;
      AppCompatImageView commentsImg = ViewBindings.findChildViewById(rootView, id);
      if (commentsImg == null) {
        break missingId;
      }

      id = R.id.commentsLayout;
      LinearLayoutCompat commentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentsLayout == null) {
        break missingId;
      }

      id = R.id.likeCommentLayout;
      LinearLayoutCompat likeCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeCommentLayout == null) {
        break missingId;
      }

      id = R.id.likeImage;
      AppCompatImageView likeImage = ViewBindings.findChildViewById(rootView, id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.likeLayout;
      LinearLayoutCompat likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.likeText;
      AppCompatTextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.postImage;
      AppCompatImageView postImage = ViewBindings.findChildViewById(rootView, id);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.postLayout;
      LinearLayoutCompat postLayout = ViewBindings.findChildViewById(rootView, id);
      if (postLayout == null) {
        break missingId;
      }

      // Every local is non-null by this point, matching the @NonNull fields; the cast requires the
      // layout root to be a ConstraintLayout.
      return new SocialWallImageViewBinding((ConstraintLayout) rootView, closeIcon, commentText,
          commentsImg, commentsLayout, likeCommentLayout, likeImage, likeLayout, likeText,
          postImage, postLayout);
    }
    // getResourceName turns the int id back into its resource name, so the message shows a
    // readable name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
